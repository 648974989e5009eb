/*
 * Exposes maio SDK classes and a listener hook to a bridge layer: findClass maps a requested name
 * to one of the maio classes, getVersion reports the SDK version, and getHandlers returns one
 * named function that installs a MaioAdsListenerInterface. Each name it compares or publishes is
 * built at runtime by decodeString from the shared lookupTable and decodeKey. The static counters
 * opState and stackState are rewritten modulo 128 as calls pass through. Registering a listener
 * runs setListener, then registerListener, then MaioAds.setMaioAdsListener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioClassResolver extends AdapterBase {
    /**
     * decodeString indexes this table by each source value plus or minus the offset, then
     * subtracts decodeKey from the entry it finds.
     */
    private static char[] lookupTable = {};

    /**
     * Picks the char-array decode path, but only when useByteSource is false, because the byte
     * path is tested first.
     */
    private static boolean useCharSource = true;
    private static boolean useByteSource = true;

    /**
     * Subtracted from every table entry that decodeString reads.
     */
    private static int decodeKey = 286;
    /**
     * Both counters are only ever assigned a value taken modulo 128, so they stay in 0 to 127.
     */
    private static int stackState = 1;
    private static int opState = 0;

    public MaioClassResolver(String name) {
        super(name);
    }

    public static void setListener(MaioAdsListenerInterface listener) {
        opState = (stackState + 53) % 128;
        registerListener(listener);
        opState = (stackState + 65) % 128;
    }

    final private static void registerListener(MaioAdsListenerInterface listener) {
        opState = (stackState + 13) % 128;
        MaioAds.setMaioAdsListener(listener);
        opState = (stackState + 55) % 128;
    }

    @Override
    final public String getVersion() {
        opState = (stackState + 103) % 128;
        String version = MaioAds.getSdkVersion();
        opState = (stackState + 53) % 128;
        return version;
    }


    @Override
    final public Class findClass(String clsName) {
        // The hash code only narrows the choice; equals against the decoded key confirms the
        // match, so a name that merely shares a hash falls through to null. A null clsName throws
        // NullPointerException here.
        switch (clsName.hashCode()) {
            case -1799290762: {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // A positive timeout makes the sign term 1, so the offset is 128 - 1 = 127.
                if (clsName.equals(decodeString(128 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                        null, null, "").intern())) {
                    stackState = (opState + 27) % 128;
                    return MaioAds.class;
                }
                break;
            }
            case -1455130644:
                // Color.blue(0) is 0, so the offset is 127.
                if (clsName.equals(decodeString(Color.blue(0) + 127, null, null, "").intern())) {
                    return AdFullscreenActivity.class;
                }
                break;
            case -1303622385:
                if (clsName.equals(decodeString(Color.alpha(0) + 127, null, null, "").intern())) {
                    stackState = (opState + 115) % 128;
                    return MaioAdsListenerInterface.class;
                }
                break;
            case -1069735125:
                // TextUtils.indexOf on an empty string returns -1, so the offset is -1 + 128 =
                // 127.
                if (clsName.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 128, null, null, "").intern())) {
                    Class<MaioAdsInstance> resultClass = MaioAdsInstance.class;
                    int state = stackState + 55;
                    opState = state % 128;
                    if (state % 2 != 0) {
                        throw null;
                    }
                    return resultClass;
                }
                break;
            case -278703286: {
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the offset is 127.
                if (clsName.equals(decodeString(127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, null,
                        "").intern())) {
                    return MaioAdsListener.class;
                }
                break;
            }
            case 357386522:
                if (clsName.equals(decodeString(Gravity.getAbsoluteGravity(0, 0) + 127, null, null, "").intern())) {
                    return HtmlBasedAdActivity.class;
                }
                break;
            // A second key that also resolves to AdFullscreenActivity.
            case 1819361677:
                // lastIndexOf on an empty string returns -1, so the offset is 126 + 1 = 127.
                if (clsName.equals(decodeString(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern())) {
                    opState = (stackState + 109) % 128;
                    return AdFullscreenActivity.class;
                }
                break;
            case 1914325723: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                // Thread CPU time is never negative, so it exceeds -1, the sign term is 1 and the
                // offset is 127.
                if (clsName.equals(decodeString(128 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        null, null, "").intern())) {
                    opState = (stackState + 121) % 128;
                    return HtmlBasedAdActivity.class;
                }
                break;
            }
            default:
                break;
        }
        // Any name that no case confirms ends here and yields null.
        opState = (stackState + 87) % 128;
        return null;
    }

    @Override
    final public Map<String, BridgeFunction> getHandlers() {
        // A new map is built on each call and holds exactly one entry.
        Map<String, BridgeFunction> listeners = new HashMap<>();
        MaioClassResolver maioClassResolver = this;
        float minVolume = AudioTrack.getMinVolume();

        // The key is built with the same expression as the MaioAdsListener case in findClass, so
        // both decode to the same name.
        listeners.put(decodeString(127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, null,
                "").intern(), new BridgeFunction() {
            @Override
            final public Object invoke(List<Object> args, CallContext ctx) {
                // Needs at least one argument, and the first must be a MaioAdsListenerInterface;
                // otherwise an IndexOutOfBoundsException or ClassCastException is thrown.
                MaioClassResolver.setListener((MaioAdsListenerInterface) args.get(0));
                return null;
            }
        });
        opState = (stackState + 13) % 128;
        return listeners;
    }

    // Decodes an obfuscated string through the lookup table, reading the source back to front.
    private static String decodeString(int offset, String charSource, int[] intSource, String byteSource) {
        try {
            // The inputs are converted before the lock is taken, so only the table walk is
            // serialized.
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            String decoded;
            // index and length are shared static fields, so concurrent decodes must not
            // interleave.
            synchronized (DecodeState.lock) {
                char[] table = lookupTable;
                int key = decodeKey;
                if (useByteSource) {
                    char[] result = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int pos = DecodeState.index;
                        // Output is reversed: with length 3, position 0 reads byte 2 and position
                        // 2 reads byte 0. The byte path adds the offset, while the other two paths
                        // subtract it.
                        result[pos] = (char) (table[bytes[(DecodeState.length - 1) - pos] + offset] - key);
                        DecodeState.index = pos + 1;
                    }
                    return new String(result);
                }
                if (useCharSource) {
                    char[] result2 = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int pos = DecodeState.index;
                        // Same reversed walk over chars, with the offset subtracted from each
                        // source value.
                        result2[pos] = (char) (table[chars[(DecodeState.length - 1) - pos] - offset] - key);
                        DecodeState.index = pos + 1;
                    }
                    return new String(result2);
                }
                char[] result3 = new char[DecodeState.length = intSource.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    int pos = DecodeState.index;
                    // Fallback used only when both flags are false; it walks the int array the
                    // same way.
                    result3[pos] = (char) (table[intSource[(DecodeState.length - 1) - pos] - offset] - key);
                    DecodeState.index = pos + 1;
                }
                decoded = new String(result3);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Checked exceptions, such as one from getBytes, propagate unchanged and are not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check; the declared return type only lets callers
        // write throw in front of the call.
        throw (T) thrown;
    }
}
