/*
 * Collects one report (a URL, title, subtitle, tag list, info value and a free-form JSON extras
 * object) and serves it through handle, the single string-keyed entry point. handle picks a branch
 * by the hash of the call name, confirms it with an equals check against a decoded name, reads the
 * first argument with ArgReader.read and then calls one private getter or setter. Two groups of
 * data exist side by side: plain fields set by setUrl, setTitle, setSubtitle, setInfo and the tag
 * methods, and keys kept inside extras by the setJson methods. toJson and hasData read the plain
 * fields, and toJson also embeds extras as a string. Both static counters are shared by all
 * instances and are updated by the methods below as they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are mutable and take no lock of their own. The tag list and extras object are created
 * once in the constructor and never replaced, so the references returned by getTags and getExtras
 * stay live for the object's lifetime.
 */
public class ReportPayload extends ArgReader implements BridgeHandler {

    /**
     * Static counter paired with opIndex. Each update adds a constant and reduces modulo 128, so
     * both values stay in 0..127, and because they are static, every instance and thread works on
     * the same pair.
     */
    private static int opCounter = 1;

    private static int opIndex;

    /**
     * Subtracted from each char in the first decodeString after that call's offset has been added.
     */
    private static int xorKey = 86;

    /**
     * The second decodeString clones this array on every call, so whatever BlockCipher.expandKey
     * does to its argument affects only the copy and not this field.
     */
    private static int[] keyTable = {};

    private String url;
    private String title;
    private String subtitle;
    /**
     * Kept in insertion order, with no duplicates and no empty entries, as long as entries arrive
     * through addTag or addTags; getTags hands out this same list.
     */
    private final List<String> tags;
    /**
     * Holds title, subtitle, category and URL under JsonKeys names, apart from the plain fields;
     * toJson writes the whole object as one string under JsonKeys.EXTRAS.
     */
    private final JSONObject extras;
    /**
     * Set from an integer code through InfoType.fromCode. Its getUrl value goes into toJson only
     * when url is also set.
     */
    private InfoType info;

    public ReportPayload() {
        this.extras = new JSONObject();
        this.tags = new ArrayList<>();
    }

    // Dispatches a bridge call by comparing its name against the encoded method names.
    @Override
    public final Object handle(String name, List<Object> args, CallContext context) {
        opCounter = (opIndex + 43) % 128;
        // The hash narrows the call to one candidate case, and the equals check inside the case
        // guards against other names with the same hash; a name that matches no case returns null.
        switch (name.hashCode()) {
            case -2118395364:
                // This case leaves the switch with break, so the call ends at the final return and
                // yields getUrl().
                if (name.equals(decodeString(15 - TextUtils.indexOf("", "", 0), "", true,
                        13 - TextUtils.lastIndexOf("", '0'), TextUtils.getOffsetAfter("", 0) + 188).intern())) {
                    break;
                }
                return null;
            case -1836320845:
                if (name.equals(decodeString(new int[]{},
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 12).intern())) {
                    // Setter cases perform their side effect and then return null to the caller.
                    addTag(ArgReader.read(args, 0, String.class));
                }
                return null;
            case -1700761801:
                if (name.equals(decodeString(10 - Gravity.getAbsoluteGravity(0, 0), "", true,
                        Gravity.getAbsoluteGravity(0, 0) + 3, 188 - Drawable.resolveOpacity(0, 0)).intern())) {
                    opIndex = (opCounter + 57) % 128;
                    // Returns the plain title field, not the title key stored in extras.
                    return getTitle();
                }
                return null;
            case -1409157227:
            {
                int length = 13 - Color.alpha(0);
                int shift = 11 - ExpandableListView.getPackedPositionType(0L);
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (name.equals(decodeString(length, "", true, shift,
                        191 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1)).intern())) {
                    // Returns the live tag list, so a caller who adds to it skips the empty and
                    // duplicate checks in addTag.
                    return getTags();
                }
                return null;
            }
            case -1296571754:
            {
                int length = 17 - (ViewConfiguration.getTapTimeout() >> 16);
                long uptime = SystemClock.uptimeMillis();
                if (name.equals(decodeString(length, "", false,
                        6 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                        189 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    // Writes into extras only; the plain subtitle field used by toJson and hasData
                    // is left as it was.
                    setJsonSubtitle(ArgReader.read(args, 0, String.class));
                }
                return null;
            }
            case -1247838300:
            {
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString(new int[]{},
                        (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 24).intern())) {
                    // Returns the live extras object; later changes made through it appear in the
                    // next toJson output.
                    return getExtras();
                }
                return null;
            }
            case -1207642840:
                if (name.equals(decodeString(new int[]{}, AndroidCharacter.getMirror('0') - 33).intern())) {
                    setUrl(ArgReader.read(args, 0, String.class));
                }
                return null;
            case -1091371232:
                if (name.equals(decodeString(new int[]{},
                        ExpandableListView.getPackedPositionType(0L) + 13).intern())) {
                    // The argument is read as a raw List and passed to addTags, which treats each
                    // element as a String.
                    addTags(ArgReader.read(args, 0, List.class));
                }
                return null;
            case -869156349:
                if (name.equals(decodeString(new int[]{},
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6).intern())) {
                    // Builds a fresh JSONObject on each call, so results from earlier calls are
                    // not updated afterwards.
                    return toJson();
                }
                return null;
            case -772930430:
                if (name.equals(decodeString(new int[]{},
                        19 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    // The Integer argument is unboxed and mapped to an InfoType before it is
                    // stored.
                    setInfo(InfoType.fromCode(ArgReader.read(args, 0, Integer.class).intValue()));
                }
                return null;
            case -407028174:
                if (name.equals(decodeString(16 - Color.red(0), "", true,
                        Color.argb(0, 0, 0, 0) + 10, 188 - TextUtils.lastIndexOf(
                                "", '0', 0, 0)).intern())) {
                    // Reads the extras title key, which setTitle does not touch.
                    String s = getJsonTitle();
                    int next = opCounter + 113;
                    opIndex = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return s;
                }
                return null;
            case -356418934:
                if (name.equals(decodeString(new int[]{},
                        ExpandableListView.getPackedPositionGroup(0L) + 17).intern())) {
                    opIndex = (opCounter + 61) % 128;
                    // Returns the extras subtitle key as a string.
                    return getJsonSubtitle();
                }
                return null;
            case -140869031:
            {
                float friction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeString(new int[]{},
                        (friction > 0.0f ? 1 : friction == 0.0f ? 0 : -1) + 17).intern())) {
                    int next = opCounter + 95;
                    opIndex = next % 128;
                    if (next % 2 != 0) {
                        return null;
                    }
                    // Returns the category key stored in extras by setJsonCategory, not the tag
                    // list that toJson writes under the same key.
                    return getJsonCategory();
                }
                return null;
            }
            case 205499235:
                if (name.equals(decodeString(new int[]{},
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21).intern())) {
                    // Stores the URL inside extras; hasData and the URL and INFO pair in toJson
                    // depend on the plain url field instead.
                    setJsonUrl(ArgReader.read(args, 0, String.class));
                }
                return null;
            case 236043435:
            {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeString(new int[]{},
                        (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 9).intern())) {
                    // Sets the plain title field that toJson writes under JsonKeys.TITLE.
                    setTitle(ArgReader.read(args, 0, String.class));
                }
                return null;
            }
            case 770797430:
                if (name.equals(decodeString(new int[]{}, 19 - TextUtils.getTrimmedLength("")).intern())) {
                    // Returns null when no info has been set, and otherwise the URL that info
                    // carries.
                    if (getInfo() != null) {
                        return getInfo().getUrl();
                    }
                    return null;
                }
                return null;
            case 779164621:
            {
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 18;
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (name.equals(decodeString(length, "", false,
                        17 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 190).intern())) {
                    opCounter = (opIndex + 47) % 128;
                    // Category text goes into extras and is kept apart from the tag list.
                    setJsonCategory(ArgReader.read(args, 0, String.class));
                }
                return null;
            }
            case 1308044955:
            {
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString(new int[]{},
                        (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 12).intern())) {
                    int next = opIndex + 81;
                    opCounter = next % 128;
                    if (next % 2 == 0) {
                        return null;
                    }
                    // Sets the plain subtitle field used by toJson and hasData.
                    setSubtitle(ArgReader.read(args, 0, String.class));
                }
                return null;
            }
            case 1396624783:
                if (name.equals(decodeString((android.os.Process.myTid() >> 22) + 11, "", true,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 11,
                        187 - View.MeasureSpec.getSize(0)).intern())) {
                    int next = opCounter + 47;
                    opIndex = next % 128;
                    if (next % 2 != 0) {
                        break;
                    }
                    // When this case does not break, it returns the plain subtitle field.
                    return getSubtitle();
                }
                return null;
            case 1924460979:
            {
                int length = 17 - ExpandableListView.getPackedPositionGroup(0L);
                long packed = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeString(length, "", true,
                        (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 1,
                        KeyEvent.getDeadChar(0, 0) + 189).intern())) {
                    opIndex = (opCounter + 3) % 128;
                    // Returns a boxed Boolean rather than a primitive, since handle returns
                    // Object.
                    return hasData();
                }
                return null;
            }
            case 1964255575:
                if (name.equals(decodeString(new int[]{},
                        TextUtils.lastIndexOf("", '0') + 22).intern())) {
                    // Reads the extras URL key; see getJsonUrl for the value when the key is
                    // absent.
                    return getJsonUrl();
                }
                return null;
            case 2056496294:
                if (name.equals(decodeString((byte) KeyEvent.getModifierMetaStateMask() + 17, "", true,
                        15 - KeyEvent.keyCodeFromString(""),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 190).intern())) {
                    // Writes the title key inside extras.
                    setJsonTitle(ArgReader.read(args, 0, String.class));
                }
                return null;
            default:
                return null;
        }
        // Reached only through a break in the switch above, which makes this the result for those
        // cases.
        return getUrl();
    }

    private void setSubtitle(String subtitle) {
        int current = opCounter = (opIndex + 67) % 128;
        this.subtitle = subtitle;
        int next = current + 27;
        opIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void setTitle(String title) {
        int next = opIndex + 105;
        int next2 = next % 128;
        opCounter = next2;
        int i = next % 2;
        this.title = title;
        if (i == 0) {
            int i2 = 9 / 0;
        }
        next2 += 111;
        opIndex = next2 % 128;
    }

    private String getJsonTitle() {
        opIndex = (opCounter + 53) % 128;
        // optString returns an empty string, not null, when the key is absent, so callers cannot
        // tell an unset title from one set to "".
        String s = extras.optString(JsonKeys.TITLE);
        int next = opIndex + 69;
        opCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return s;
    }

    private void setJsonTitle(String title) {
        opIndex = (opCounter + 39) % 128;
        try {
            // JSONObject.put with a null value removes the key, so passing null clears the stored
            // title.
            extras.put(JsonKeys.TITLE, title);
        } catch (JSONException ignore) {
            return;
        }
        int next = opCounter + 19;
        opIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private String getJsonSubtitle() {
        int next = opCounter + 55;
        opIndex = next % 128;
        if (next % 2 != 0) {
            extras.optString(JsonKeys.SUBTITLE);
            throw null;
        }
        // As with the title key, an absent subtitle key comes back as an empty string.
        String s = extras.optString(JsonKeys.SUBTITLE);
        int next2 = opCounter + 67;
        opIndex = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return s;
    }

    private void setJsonSubtitle(String subtitle) {
        opCounter = (opIndex + 79) % 128;
        try {
            // A null subtitle removes the key from extras, so it then drops out of the EXTRAS
            // string in toJson.
            extras.put(JsonKeys.SUBTITLE, subtitle);
        } catch (JSONException ignore) {
            return;
        }
        opIndex = (opCounter + 43) % 128;
    }

    private String getJsonCategory() {
        int next = opCounter + 89;
        opIndex = next % 128;
        if (next % 2 != 0) {
            extras.optString(JsonKeys.CATEGORY);
            throw null;
        }
        // An absent category key comes back as an empty string.
        String s = extras.optString(JsonKeys.CATEGORY);
        opIndex = (opCounter + 39) % 128;
        return s;
    }

    private void setJsonCategory(String category) {
        opCounter = (opIndex + 85) % 128;
        try {
            // A null category removes the key from extras.
            extras.put(JsonKeys.CATEGORY, category);
        } catch (JSONException ignore) {
            return;
        }
        int next = opCounter + 117;
        opIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void setUrl(String url) {
        int next = opCounter + 99;
        int next2 = next % 128;
        opIndex = next2;
        int i = next % 2;
        // The value is stored as given; an empty string still counts as no URL in hasData but is
        // written by toJson.
        this.url = url;
        if (i != 0) {
            int i2 = 26 / 0;
        }
        next2 += 5;
        opCounter = next2 % 128;
    }

    private String getUrl() {
        int current = opIndex;
        int next = current + 45;
        opCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Reads the plain url field, which may be null if setUrl was never called.
        String s = url;
        current += 35;
        opCounter = current % 128;
        if (current % 2 == 0) {
            int i = 86 / 0;
        }
        return s;
    }

    private String getJsonUrl() {
        int next = opCounter + 119;
        opIndex = next % 128;
        if (next % 2 != 0) {
            extras.optString(JsonKeys.URL);
            throw null;
        }
        // An absent URL key comes back as an empty string, while getUrl returns null in that case.
        String s = extras.optString(JsonKeys.URL);
        int next2 = opIndex + 47;
        opCounter = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return s;
    }

    private void setJsonUrl(String url) {
        opCounter = (opIndex + 39) % 128;
        try {
            // A null URL removes the key from extras.
            extras.put(JsonKeys.URL, url);
        } catch (JSONException ignore) {
            return;
        }
        int next = opIndex + 113;
        opCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private void setInfo(InfoType info) {
        int next = opIndex + 101;
        opCounter = next % 128;
        boolean even = next % 2 == 0;
        // A null info is stored as given, and toJson then leaves out both the URL and INFO keys.
        this.info = info;
        if (even) {
            int i = 65 / 0;
        }
    }

    private InfoType getInfo() {
        int current = opCounter;
        int next = current + 79;
        opIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // The field is read without change; getInfo does not create a default value.
        InfoType result = this.info;
        current += 73;
        opIndex = current % 128;
        return result;
    }

    private String getSubtitle() {
        int current = opCounter;
        // May be null; the dispatch case returns it to the caller as is.
        String result = this.subtitle;
        opIndex = (current + 91) % 128;
        return result;
    }

    private String getTitle() {
        int current = opCounter;
        // May be null if setTitle was never called or was called with null.
        String result = this.title;
        int next = current + 57;
        opIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    private void addTag(String tag) {
        // TextUtils.isEmpty is true for both null and "", so neither is ever stored.
        if (!TextUtils.isEmpty(tag)) {
            opIndex = (opCounter + 53) % 128;
            // The contains check is a linear scan, so the first insertion wins and order is kept.
            // For example, adding "a", "b", "a" leaves the list as [a, b].
            if (!this.tags.contains(tag)) {
                tags.add(tag);
                opCounter = (opIndex + 39) % 128;
            }
        }
    }

    private void addTags(List<String> tags) {
        int next = opCounter + 77;
        opIndex = next % 128;
        if (next % 2 != 0) {
            tags.iterator();
            throw null;
        }
        // Each element goes through addTag, so empty entries and repeats are dropped, both within
        // the input and against tags already held.
        Iterator<String> iterator = tags.iterator();
        opCounter = (opIndex + 105) % 128;
        while (iterator.hasNext()) {
            int step = opIndex + 89;
            opCounter = step % 128;
            if (step % 2 == 0) {
                addTag(iterator.next());
                throw null;
            }
            addTag(iterator.next());
        }
    }

    private List<String> getTags() {
        int next = opIndex + 65;
        int next2 = next % 128;
        opCounter = next2;
        List<String> list;
        if (next % 2 == 0) {
            // No copy is made; the returned list is the same object this instance stores.
            list = this.tags;
            int i = 78 / 0;
        } else {
            list = this.tags;
        }
        next2 += 125;
        opIndex = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return list;
    }

    private JSONObject getExtras() {
        int current = opIndex = (opCounter + 29) % 128;
        // No copy is made; the caller shares this object with toJson.
        JSONObject result = this.extras;
        opCounter = (current + 15) % 128;
        return result;
    }

    private Object hasData() {
        int next = opIndex + 53;
        opCounter = next % 128;
        boolean result = false;
        boolean urlEmpty;
        if (next % 2 == 0) {
            // An empty string counts as no URL, the same as null.
            urlEmpty = TextUtils.isEmpty(this.url);
            int i = 18 / 0;
        } else {
            urlEmpty = TextUtils.isEmpty(this.url);
        }
        // A non-empty url alone makes the result true, and title, subtitle and tags are checked
        // only when it is empty.
        if (!urlEmpty) {
            result = true;
        } else {
            int next2 = opIndex + 123;
            opCounter = next2 % 128;
            if (next2 % 2 == 0) {
                TextUtils.isEmpty(this.title);
                throw null;
            }
            // Any one non-empty item is enough. For example, url null, title "", subtitle null and
            // tags [x] gives true. Extras and info are never checked.
            if (!TextUtils.isEmpty(this.title) || !TextUtils.isEmpty(this.subtitle)
                    || this.tags.size() > 0) {
                result = true;
            }
        }
        Boolean boxed = Boolean.valueOf(result);
        int next3 = opCounter + 29;
        opIndex = next3 % 128;
        if (next3 % 2 != 0) {
            throw null;
        }
        return boxed;
    }

    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            String currentUrl = this.url;
            // The URL and the info URL are written only as a pair. A url without info, or info
            // without url, leaves out both keys.
            if (currentUrl != null && info != null) {
                int next = opCounter + 123;
                opIndex = next % 128;
                json.putOpt(JsonKeys.URL, currentUrl);
                // putOpt ignores a null value, so an info whose getUrl returns null adds no INFO
                // key.
                json.putOpt(JsonKeys.INFO, info.getUrl());
                if (next % 2 != 0) {
                    throw null;
                }
            }
            // putOpt leaves out null title and subtitle, while empty strings are still written.
            json.putOpt(JsonKeys.TITLE, title);
            json.putOpt(JsonKeys.SUBTITLE, subtitle);
            if (this.tags.size() > 0) {
                // Tags go in as a JSON array under JsonKeys.CATEGORY, which is the same key name
                // the setJsonCategory text uses inside extras. The two do not clash because extras
                // is nested as a string.
                json.putOpt(JsonKeys.CATEGORY, new JSONArray(this.tags));
            }
            // An empty extras object is left out entirely rather than written as an empty string.
            if (extras.length() <= 0) {
                return json;
            }
            // Extras is embedded as its string form, not as a nested object, so readers must parse
            // it again.
            json.putOpt(JsonKeys.EXTRAS, extras.toString());
        } catch (JSONException ignore) {
            return json;
        }
        opCounter = (opIndex + 29) % 128;
        return json;
    }

    // Decodes a string by offsetting each char, rotating by shift and optionally reversing it.
    private static String decodeString(int length, String source,
                    boolean reverse, int shift, int offset) {
        // The loop below reads chars by index, so length must not exceed the source length.
        char[] chars = source != null ? source.toCharArray() : null;
        // The index and current char live in static CipherState fields, so the lock keeps
        // concurrent calls from overwriting each other's loop state.
        synchronized (CipherState.LOCK) {
            char[] res = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = chars[CipherState.index];
                // Each output char is source char plus offset minus xorKey, narrowed to 16 bits by
                // the char cast.
                res[CipherState.index] = (char) (CipherState.current + offset);
                res[CipherState.index] -= xorKey;
                CipherState.index++;
            }
            // The rotation moves chars left by shift and wraps them around, and shift must be at
            // most length. For example, "abcde" with shift 2 becomes "cdeab".
            if (shift > 0) {
                CipherState.shift = shift;
                char[] temp = new char[length];
                System.arraycopy(res, 0, temp, 0, length);
                // The first shift chars of the copy are moved to the end of the result.
                System.arraycopy(temp, 0, res, length -
                        CipherState.shift, CipherState.shift);
                // The remaining length minus shift chars are moved to the front.
                System.arraycopy(temp, CipherState.shift, res, 0, length - CipherState.shift);
            }
            // Reversal runs after the rotation, so with reverse set "cdeab" becomes "baedc".
            if (reverse) {
                char[] buffer = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    buffer[CipherState.index] = res[length - CipherState.index - 1];
                    CipherState.index++;
                }
                res = buffer;
            }
            return new String(res);
        }
    }

    // Decodes pairs of ints with a 16-round Feistel block cipher into a string of the given length.
    private static String decodeString(int[] data, int length) {
        // BlockCipher keeps its index and both halves in static fields, so the lock serializes all
        // callers of this method.
        synchronized (BlockCipher.LOCK) {
            char[] buf = new char[4];
            // Each pair of ints yields four chars, so data must hold an even number of ints, and
            // length selects how many of the decoded chars are returned.
            char[] res = new char[data.length << 1];
            int[] key = keyTable.clone();
            for (BlockCipher.index = 0;
                     BlockCipher.index < data.length; BlockCipher.index += 2) {
                int pos = BlockCipher.index;
                // Each int is split into its high and low 16 bits, which are then joined back into
                // the 32-bit left and right halves.
                buf[0] = (char) (data[pos] >> 16);
                buf[1] = (char) data[pos];
                buf[2] = (char) (data[pos + 1] >> 16);
                buf[3] = (char) data[pos + 1];
                BlockCipher.left = (buf[0] << 16) + buf[1];
                BlockCipher.right = (buf[2] << 16) + buf[3];
                BlockCipher.expandKey(key);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs left with the round key, mixes it, XORs the result with
                    // right and swaps the two halves.
                    int mixed = BlockCipher.mix(BlockCipher.left ^= key[i]) ^ BlockCipher.right;
                    int previousLeft = BlockCipher.left;
                    BlockCipher.left = mixed;
                    BlockCipher.right = previousLeft;
                }
                // Undoes the last swap and XORs the halves with key entries 16 and 17, so the key
                // table needs at least 18 entries.
                int previousLeft = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = previousLeft ^ key[16];
                BlockCipher.left ^= key[17];
                buf[0] = (char) (BlockCipher.left >>> 16);
                buf[1] = (char) BlockCipher.left;
                buf[2] = (char) (BlockCipher.right >>> 16);
                buf[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(key);
                // Four chars are written per block at twice the int index, so pair k fills chars
                // 4k through 4k+3.
                res[BlockCipher.index << 1] = buf[0];
                res[(BlockCipher.index << 1) + 1] = buf[1];
                res[(BlockCipher.index << 1) + 2] = buf[2];
                res[(BlockCipher.index << 1) + 3] = buf[3];
            }
            return new String(res, 0, length);
        }
    }
}
