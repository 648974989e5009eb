/*
 * Maps string class names to classes from the com.my.target ad SDK, and gives AdapterBase a bridge
 * handler and a version lookup for that SDK. Each name is checked against a string built at call
 * time by one of two decoders. decryptChars undoes a 16-round block cipher keyed by the salt
 * fields, and decryptName maps key values through the alphabet table. Each decoder keeps its
 * shared static index under a lock object, so calls from several threads don't interleave. The
 * static counters flowIndex and flowCounter are stepped on several paths, and their parity picks
 * between some return values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClassNameResolver extends AdapterBase {
    /**
     * Selects the char-key branch of decryptName, which is reached only when useByteKey is false.
     */
    private static boolean useCharKey = true;
    /**
     * Paired with flowCounter as a step counter: each update adds a constant to one counter and
     * stores the sum modulo 128 in the other, so both stay in 0..127.
     */
    private static int flowIndex = 1;
    /**
     * Lookup table for decryptName: each entry is indexed by a key value shifted by the seed code,
     * and keyOffset is then subtracted from it.
     */
    private static char[] alphabet = new char[]{};
    /**
     * saltA to saltD are the four round keys that decryptChars mixes into each half-block.
     */
    private static char saltA = (char) 198;
    private static char saltB = (char) 41048;
    private static char saltC = (char) 21671;
    private static char saltD = (char) 28473;
    /**
     * Checked before useCharKey in decryptName, and no code here changes it, so the byte-key
     * branch is the one that runs.
     */
    private static boolean useByteKey = true;
    /**
     * Subtracted from every alphabet entry that decryptName reads.
     */
    private static int keyOffset = 285;
    private static int flowCounter = 0;
    public ClassNameResolver(String sdkVersion) {
        super(sdkVersion);
    }

    @Override
    public final Class findClass(String className) {
        // The hashCode switch narrows the name to one candidate, and each case then confirms it
        // with equals, because different strings can share a hash; a matching hash on a different
        // string returns null.
        switch (className.hashCode()) {
            case -2103294848:
                // The second argument is how many decrypted chars are kept; the Android calls here
                // take fixed inputs and return fixed values, so each case's length is a constant.
                if (className.equals(decryptChars("",
                        Color.rgb(0, 0, 0) + 16777225).intern())) {
                    flowIndex = (flowCounter + 1) % 128;
                    return AudioData.class;
                }
                return null;
            case -1850459313:
                // getTapTimeout() is a small value well below 65536, so shifting it right by 16
                // gives 0 and the seed is 127.
                if (className.equals(decryptName((ViewConfiguration.getTapTimeout() >> 16) + 127, null, null,
                        "").intern())) {
                    return Reward.class;
                }
                return null;
            case -1766129765:
                if (className.equals(decryptChars("",
                        15 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    return MyTargetVersion.class;
                }
                return null;
            case -1282477456:
                if (className.equals(decryptName(127 - View.MeasureSpec.getSize(0), null, null,
                        "").intern())) {
                    return MyTargetManager.class;
                }
                return null;
            case -958537051:
                if (className.equals(decryptChars("",
                        9 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    return VideoData.class;
                }
                return null;
            case -609786639:
                if (className.equals(decryptChars("",
                        10 - View.resolveSize(0, 0)).intern())) {
                    return RewardedAd.class;
                }
                return null;
            case -498709917:
                if (className.equals(decryptChars("",
                        View.combineMeasuredStates(0, 0) + 22).intern())) {
                    return InterstitialAd.InterstitialAdListener.class;
                }
                return null;
            case -393802555:
                if (className.equals(decryptName(127 - ExpandableListView.getPackedPositionType(0L), null, null,
                        "").intern())) {
                    return RewardedAd.RewardedAdListener.class;
                }
                return null;
            case 65555862:
                if (className.equals(decryptChars("",
                        (ViewConfiguration.getScrollBarSize() >> 8) + 20).intern())) {
                    // The class returned depends on the parity of flowIndex + 51, which is also
                    // stored modulo 128 in flowCounter; with flowIndex at its initial 1 the sum is
                    // 52, which is even, so MyTargetViewListener is returned.
                    int next = flowIndex + 51;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        return InterstitialAd.InterstitialAdListener.class;
                    }
                    return MyTargetView.MyTargetViewListener.class;
                }
                return null;
            case 320151695:
                if (className.equals(decryptName(TextUtils.lastIndexOf("", '0') + 128, null, null,
                        "").intern())) {
                    return InterstitialAd.class;
                }
                return null;
            case 421929408:
                if (className.equals(decryptName(127 - KeyEvent.normalizeMetaState(0), null, null,
                        "").intern())) {
                    int next = flowCounter + 39;
                    flowIndex = next % 128;
                    if (next % 2 == 0) {
                        return MyTargetView.MyTargetViewListener.class;
                    }
                    return BaseInterstitialAd.class;
                }
                return null;
            case 448638071:
                // TextUtils.indexOf finds nothing in an empty string and returns -1, so the seed
                // is 126 + 1 = 127, the same as in the other decryptName cases.
                if (className.equals(decryptName(126 - TextUtils.indexOf("", '0', 0), null, null,
                        "").intern())) {
                    return CustomParams.class;
                }
                return null;
            case 487251537:
                if (className.equals(decryptChars("",
                        13 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    return MyTargetActivity.ActivityEngine.class;
                }
                return null;
            case 544598087:
                if (className.equals(decryptChars("",
                        37 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    // An odd sum returns MyTargetVersion; an even one breaks out of the switch to
                    // the MyTargetActivity return at the end.
                    int next = flowIndex + 43;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        return MyTargetVersion.class;
                    }
                    break;
                }
                return null;
            case 1125320581:
                if (className.equals(decryptChars("",
                        ExpandableListView.getPackedPositionGroup(0L) + 9).intern())) {
                    return ImageData.class;
                }
                return null;
            case 1146816194:
                if (className.equals(decryptName(127 - KeyEvent.keyCodeFromString(""), null, null,
                        "").intern())) {
                    return MyTargetView.class;
                }
                return null;
            case 1413638316:
                if (className.equals(decryptChars("",
                        16 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    // Breaking out instead of returning sends this match to the MyTargetActivity
                    // return after the switch.
                    break;
                }
                return null;
            case 1955824356:
                if (className.equals(decryptChars("",
                        6 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    return MyTargetView.AdSize.class;
                }
                return null;
            case 1982630644: {
                // PointF.length(0, 0) is 0, so the sign expression below gives 0 and the length
                // argument is 6.
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decryptChars("",
                        6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    // Here an odd sum returns null even though the name matched; only an even sum
                    // returns BaseAd.
                    int next = flowIndex + 81;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        return null;
                    }
                    return BaseAd.class;
                }
                return null;
            }
            case 2040577055:
                if (className.equals(decryptChars("",
                        14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    return MyTargetConfig.class;
                }
                return null;
            default:
                return null;
        }
        // Reached only through the two break statements in the switch above.
        return MyTargetActivity.class;
    }

    /**
     * Static entry point called by the handler in getHandlers; it reads the reward's type through
     * readRewardType and steps the counters around that call.
     */
    public static String extractRewardType(Reward reward) {
        flowIndex = (flowCounter + 115) % 128;
        String readRewardType = readRewardType(reward);
        int v3 = flowCounter + 25;
        flowIndex = v3 % 128;
        if (v3 % 2 == 0) {
            int crash = 9 / 0;
        }
        return readRewardType;
    }

    /**
     * Reads the Reward's public type field, stepping the counters before and after the read.
     */
    private static String readRewardType(Reward reward) {
        int v0 = flowIndex + 45;
        flowCounter = v0 % 128;
        int parity = v0 % 2;
        String str = reward.type;
        if (parity != 0) {
            throw null;
        }
        flowCounter = (flowIndex + 71) % 128;
        return str;
    }

    @Override
    public final Map<String, AdapterBase.BridgeFunction> getHandlers() {
        // A new map is built on every call, so each caller owns its map and changes to it don't
        // carry over to later calls.
        HashMap<String, AdapterBase.BridgeFunction> hashMap = new HashMap<>();
        // The only handler, stored under a decoded name; the bridge passes it an argument list
        // whose first element must be a Reward, or the cast fails.
        hashMap.put(decryptName(TextUtils.indexOf("", '0', 0) + 128, null, null,
                "").intern(),
                new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> arguments, CallContext context) {
                return ClassNameResolver.extractRewardType((Reward) arguments.get(0));
            }
        });
        int v2 = flowIndex + 71;
        flowCounter = v2 % 128;
        if (v2 % 2 != 0) {
            int crash = 16 / 0;
        }
        return hashMap;
    }

    // TEA-style block decryption of an obfuscated string, two chars per block
    private static String decryptChars(String str, int key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // DecryptLock.index is static and shared, so the whole decode runs under the lock; without
        // it, two threads would move each other's read position.
        synchronized (DecryptLock.lock) {
            char[] output = new char[charArray.length];
            DecryptLock.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = DecryptLock.index;
                if (position >= charArray.length) {
                    // The output array is as long as the input, but only the first key chars form
                    // the result; key must lie between 0 and the input length, or the String
                    // constructor throws.
                    return new String(output, 0, key);
                }
                block[0] = charArray[position];
                position++;
                block[1] = charArray[position];
                // The rounds run the cipher backwards: sum starts high and drops by 40503 each
                // round, and each round restores the right half from the left before restoring the
                // left from the new right, with char casts keeping each half at 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - ((left + sum) ^ ((left << 4) + saltD) ^ ((left >>> 5) + saltC)));
                    block[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + saltA);
                    block[0] = (char) (left - (((newRight >>> 5) + saltB) ^ mixed));
                    sum -= 40503;
                }
                // Each block writes two chars and advances the shared index by two; the loop reads
                // that index again at its top.
                int writePosition = DecryptLock.index;
                output[writePosition] = block[0];
                output[writePosition + 1] = block[1];
                DecryptLock.index = writePosition + 2;
            }
        }
    }

    // Decodes a string by looking its reversed key entries up in the alphabet table
    private static String decryptName(int seedCode, String str, int[] indices, String str2) {
        // Any failure, including the checked UnsupportedEncodingException that getBytes can throw,
        // is rethrown unchecked through sneakyThrow.
        try {
            byte[] byteKey = str2 != null ? str2.getBytes("") : null;
            char[] charKey = str != null ? str.toCharArray() : null;
            String result;
            synchronized (DecodeState.lock) {
                char[] table = alphabet;
                // table and startOffset are read once under the lock, so every char of one result
                // uses the same values.
                int startOffset = keyOffset;
                if (useByteKey) {
                    char[] decoded = new char[(DecodeState.length = byteKey.length)];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Keys are read back to front: for length 3, output index 0 takes key
                        // index 2 and output index 2 takes key index 0; each key byte plus
                        // seedCode indexes the table.
                        decoded[DecodeState.index] = (char) (table[byteKey[((DecodeState.length - 1) - DecodeState.index)] + seedCode] - startOffset);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                if (useCharKey) {
                    char[] decoded = new char[(DecodeState.length = charKey.length)];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Unlike the byte branch, the char and int branches subtract seedCode from
                        // each key before indexing the table.
                        decoded[DecodeState.index] = (char) (table[charKey[((DecodeState.length - 1) - DecodeState.index)] - seedCode] - startOffset);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                // Last branch, taken when both flags are false; it decodes from the indices array.
                char[] decoded = new char[(DecodeState.length = indices.length)];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[indices[((DecodeState.length - 1) - DecodeState.index)] - seedCode] - startOffset);
                    DecodeState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final String getVersion() {
        // Steps flowCounter from flowIndex before the lookup.
        flowCounter = (flowIndex + 15) % 128;
        String fallback = null;
        String str;
        try {
            // Reads a static String field of MyTargetVersion by reflection; get(null) needs a
            // static field, so a missing field, an instance field or a non-String value ends up in
            // the catch.
            str = (String) MyTargetVersion.class.getDeclaredField(decryptChars("",
                    7 - TextUtils.getCapsMode("", 0, 0)).intern()).get(null);
        } catch (Exception e) {
            try {
                // Fallback that asks the app-wide class resolver for the value under another
                // decoded name; if that also throws, the method returns null.
                fallback = AppContext.getInstance().getClassResolver().resolveClass(MyTargetVersion.class,
                        decryptChars("", 12 - (android.os.Process.myPid() >> 22)).intern());
            } catch (Exception e2) {
            }
            return fallback;
        }
        // On success the counters are stepped once more before the reflected value is returned.
        int v2 = flowCounter + 91;
        flowIndex = v2 % 128;
        if (v2 % 2 == 0) {
            int crash = 30 / 0;
        }
        return str;
    }
}
