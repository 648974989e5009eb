/*
 * Holds one mutable record (an active flag, label, description, visible flag, numeric value and
 * title) and serves it over a command bridge. handle() picks a branch by the command string's
 * hashCode, confirms it with equals against a decoded name, then calls one setter or getter,
 * reading setter input from argument index 0 through ArgReader.getArg. toJson and buildQuery turn
 * the record into output. The static opCounter and opIndex are shared by every instance, and
 * nearly every method advances them modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeStateHandler extends ArgReader implements BridgeHandler {

    private boolean active;

    private String label;

    private String description = "";

    private boolean visible = false;

    /**
     * -1.0 means no value: toJson writes only values strictly above -1.0, so the default and
     * anything at or below -1 are left out.
     */
    private double value = -1.0;

    private String title;

    /**
     * Both counters are static, so all instances and threads share them. Each update has the form
     * (x + k) % 128 with positive k, and they start at 1 and 0, so they stay in 0..127.
     */
    private static int opCounter = 1;
    private static int opIndex = 0;

    /**
     * The four key chars feed decodeText's rounds: keyC and keyA mix into the first char of each
     * pair, and keyD and keyB into the second.
     */
    private static char keyA = 0x57b7;
    private static char keyB = 0x57ea;
    private static char keyC = 0xc198;
    private static char keyD = 0x1cc7;

    /**
     * decodeCharArray uses this both as the seed for CharDecoder.transform and, multiplied by a
     * char's offset, as a per-char XOR mask.
     */
    private static long xorKey = -4811924291987677534L;

    // Block decoder working on pairs of chars over 16 rounds
    private static String decodeText(String str, int length) {
        char[] timeslice = str != null ? str.toCharArray() : null;

        // DecryptLock.position is static, so the lock stops two threads from moving the same
        // cursor through different inputs.
        synchronized (DecryptLock.lock) {
            char[] result = new char[timeslice.length];
            DecryptLock.position = 0;

            char[] block = new char[2];
            // The input length must be even, because each step reads position and position + 1,
            // and an odd last char would index past the array.
            while (DecryptLock.position < timeslice.length) {
                block[0] = timeslice[DecryptLock.position];
                block[1] = timeslice[DecryptLock.position + 1];

                // The running sum starts at 58224 and drops by 40503 each round, so each of the 16
                // rounds mixes in a different amount.
                int sum = 58224;
                int j = 0;

                while (j < 16) {
                    // Order matters: the second char is updated from the first, then the first
                    // from the new second, so swapping these lines changes every output char.
                    block[1] -= (block[0] << 4) + keyD ^ block[0] + sum ^ (block[0] >>> 5) + keyB;
                    block[0] -= (block[1] << 4) + keyC ^ block[1] + sum ^ (block[1] >>> 5) + keyA;

                    sum -= 40503;
                    j++;
                }

                result[DecryptLock.position] = block[0];
                result[DecryptLock.position + 1] = block[1];
                DecryptLock.position += 2;
            }

            // length trims the output; it must not exceed the input length, and chars past it are
            // dropped.
            return new String(result, 0, length);
        }
    }

    // XOR decoder; the first four chars of the transformed input act as key
    private static String decodeCharArray(String str, int length) {
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (CharDecoder.lock) {
            // transform supplies the working array, and its first four chars act as the repeating
            // key for every later char.
            char[] result = CharDecoder.transform(xorKey, input, length);

            int index;
            CharDecoder.position = 4;
            // The loop starts at 4, so the key chars themselves are never changed and remain the
            // same key throughout.
            while ((index = CharDecoder.position) < result.length) {
                int offset = index - 4;
                CharDecoder.offset = offset;

                // For example, at index 6 the offset is 2, so the char is XORed with result[2] and
                // with the low 16 bits of xorKey * 2; the char cast keeps only those 16 bits.
                result[index] = (char) (
                        result[index]
                                ^ result[index % 4]
                                ^ xorKey * offset
                );

                CharDecoder.position = index + 1;
            }

            // The four key chars are stripped, so the output is four chars shorter than the
            // transformed array.
            return new String(result, 4, result.length - 4);
        }
    }

    /**
     * Builds a string by joining three parts through ModMath.join: a decoded prefix, a decoded
     * part chosen by the active flag, and a decoded part followed by the current description.
     */
    private String buildQuery() {
        opCounter = ((opIndex + 125) % 128);
        String key1;
        // The active flag picks between two decoded strings of different lengths, so the query
        // differs between the active and inactive states.
        if (isActive()) {
            key1 = decodeText("",
                    10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
            opCounter = ((opIndex + 105) % 128);
        } else {
            key1 = decodeText("", Gravity.getAbsoluteGravity(0, 0) + 6).intern();
        }

        // A null description is appended as the text "null" by StringBuilder.append, so the query
        // still builds after setDescription(null).
        StringBuilder key2 = new StringBuilder()
                .append(decodeText("",
                        TextUtils.getCapsMode("", 0, 0) + 10).intern())
                .append(description);

        return ModMath.join(
                decodeText("", TextUtils.indexOf("", "", 0, 0) + 1),
                key1,
                key2
        );
    }

    @Override
    public final Object handle(String command, List<Object> args, CallContext context) {
        // Switching on hashCode narrows the choice to one branch, and the equals check in that
        // branch rules out any other string that happens to share the hash.
        switch (command.hashCode()) {
            case -2010356102:
                if (command.equals(decodeText("",
                        20 - TextUtils.indexOf("", '0')).intern())) {
                    return buildQuery();
                }
                return null;
            case -1679773410:
                if (command.equals(decodeText("",
                        62 - AndroidCharacter.getMirror('0')).intern())) {
                    setLabel(ArgReader.getArg(args, 0, String.class));
                }
                return null;
            case -1457409854:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (command.equals(decodeCharArray("",
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern())) {
                        return getTitle();
                    }
                    return null;
                }
            case -1033133001:
                if (command.equals(decodeText("",
                        11 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    // The first argument must be a Double, because setValue stores it into a
                    // primitive field.
                    setValue(ArgReader.getArg(args, 0, Double.class));
                }
                return null;
            case -869156349:
                if (command.equals(decodeText("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6).intern())) {
                    // This command returns a fresh JSONObject snapshot, so later setter calls do
                    // not alter a result already handed out.
                    JSONObject json = toJson();
                    opIndex = ((opCounter + 93) % 128);
                    return json;
                }
                return null;
            case -303276684:
                if (command.equals(decodeCharArray("",
                        KeyEvent.keyCodeFromString("")).intern())) {
                    return getDescription();
                }
                return null;
            case 91962794:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (command.equals(decodeText("",
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14).intern())) {
                        return getLabel();
                    }
                    return null;
                }
            case 701278346:
                if (command.equals(decodeText("",
                        17 - (android.os.Process.myTid() >> 22)).intern())) {
                    int temp = opCounter + 89;
                    opIndex = temp % 128;
                    if (temp % 2 != 0) {
                        return null;
                    }
                    // booleanValue() unboxes the first argument, so a missing or null Boolean
                    // throws NullPointerException here.
                    setActive(ArgReader.getArg(args, 0, Boolean.class).booleanValue());
                }
                return null;
            case 1006114614:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (command.equals(decodeText("",
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15).intern())) {
                        opCounter = ((opIndex + 23) % 128);
                        setTitle(ArgReader.getArg(args, 0, String.class));
                    }
                    return null;
                }
            case 1009851624:
                if (command.equals(decodeText("",
                        21 - TextUtils.lastIndexOf("", '0')).intern())) {
                    opCounter = ((opIndex + 11) % 128);
                    setDescription(ArgReader.getArg(args, 0, String.class));
                }
                return null;
            case 1314266045:
                if (command.equals(decodeText("",
                        11 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    opCounter = ((opIndex + 7) % 128);
                    // After the flag is set, break falls through to isVisible, so this command
                    // returns the value it just stored.
                    setVisible(ArgReader.getArg(args, 0, Boolean.class).booleanValue());
                    break;
                }
                return null;
            case 1402845873:
                if (command.equals(decodeCharArray("",
                        ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) {
                    // This branch changes only the shared counters, then reports the visibility
                    // flag through the break.
                    opIndex = ((opCounter = (opIndex + 105) % 128) + 93) % 128;
                    break;
                }
                return null;
            case 1641431166:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (command.equals(decodeText("",
                            18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        // The primitive flag is autoboxed, so the bridge receives a Boolean
                        // object.
                        return isActive();
                    }
                    return null;
                }
            case 1712841667:
                if (command.equals(decodeText("",
                        (android.os.Process.myTid() >> 22) + 12).intern())) {
                    return getValue();
                }
                return null;
            default:
                return null;
        }
        // the two cases that break out report the visibility flag
        return isVisible();
    }

    /**
     * Assigning the Double to the primitive field unboxes it, so a null argument throws
     * NullPointerException before anything is stored.
     */
    public final void setValue(Double value) {
        int temp = opCounter + 29;
        opIndex = temp % 128;
        if (temp % 2 != 0) {
            this.value = value;
            throw null;
        }
        this.value = value;
        opCounter = ((opIndex + 95) % 128);
    }

    /**
     * Returns the primitive field autoboxed, so the result is never null; it is -1.0 until a value
     * is set.
     */
    private Double getValue() {
        opCounter = ((opIndex + 71) % 128);
        Double result = value;
        int temp = opCounter + 107;
        opIndex = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final void setTitle(String title) {
        int temp = opCounter;
        this.title = title;
        temp += 19;
        opIndex = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
    }

    private String getTitle() {
        int base = opIndex;
        int temp = base + 47;
        opCounter = temp % 128;
        String result;
        if (temp % 2 == 0) {
            result = title;
            opCounter = (21 / 0);
        } else {
            result = title;
        }
        base += 79;
        opCounter = base % 128;
        if (base % 2 == 0) {
            opCounter = (34 / 0);
        }
        return result;
    }

    /**
     * Private, so it is reached only through handle's matching command.
     */
    private void setActive(boolean active) {
        opIndex = ((opCounter + 111) % 128);
        this.active = active;
        opCounter = ((opIndex + 55) % 128);
    }

    private boolean isActive() {
        int temp = opCounter + 99;
        opIndex = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        boolean result = active;
        opCounter = ((opIndex + 53) % 128);
        return result;
    }

    /**
     * Changes only the flag; toJson reads it later, and it has an effect there only when other
     * data is present.
     */
    public final void setVisible(boolean visible) {
        int temp = opCounter;
        this.visible = visible;
        opIndex = ((temp + 73) % 128);
    }

    private boolean isVisible() {
        int temp = opIndex + 13;
        opCounter = temp % 128;
        boolean result;
        if (temp % 2 == 0) {
            result = visible;
            opCounter = (43 / 0);
        } else {
            result = visible;
        }
        opIndex = ((opCounter + 125) % 128);
        return result;
    }

    /**
     * Accepts null, which buildQuery then renders as "null".
     */
    private void setDescription(String description) {
        opCounter = ((opIndex + 71) % 128);
        this.description = description;
        opIndex = ((opCounter + 9) % 128);
    }

    private String getDescription() {
        int temp = opIndex + 113;
        opCounter = temp % 128;
        if (temp % 2 == 0) {
            throw null;
        }
        String result = description;
        temp = opCounter + 77;
        opIndex = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Accepts null; toJson then leaves the label key out, because org.json's put with a null value
     * removes the key.
     */
    public final void setLabel(String label) {
        int temp = opCounter + 125;
        opIndex = temp % 128;
        this.label = label;
        if (temp % 2 != 0) {
            throw null;
        }
    }

    private String getLabel() {
        int temp = opCounter + 15;
        opIndex = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return label;
    }

    /**
     * Returns an outer object holding a nested data object, or an empty object when none of title,
     * value and label is present.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            // A null title removes the key instead of writing null, so an unset title produces no
            // entry.
            data.put(JsonKeys.KEY_TITLE, this.title);
            // NaN fails this comparison and is skipped. An infinite value passes but makes put
            // throw JSONException, and then the label in this same try block is not written
            // either.
            if (value > -1.0) {
                data.put(JsonKeys.KEY_VALUE, value);
            }
            data.put(JsonKeys.KEY_LABEL, label);
        } catch (JSONException ignored) {
        }

        try {
            // With an empty data object, no data key is added and the visible flag is ignored, so
            // a record with only visible set serializes as {}.
            if (data.length() > 0) {
                // The visible key is considered only when the flag is set, so a false flag is
                // never written.
                if (visible) {
                    if ((opIndex = ((opCounter + 3) % 128)) % 2 != 0) {
                        data.put(JsonKeys.KEY_VISIBLE, false);
                    } else {
                        data.put(JsonKeys.KEY_VISIBLE, true);
                    }
                }
                jsonObject.put(JsonKeys.KEY_DATA, data);
            }
        } catch (JSONException ignored) {
        }
        opCounter = ((opIndex + 93) % 128);
        return jsonObject;
    }
}
