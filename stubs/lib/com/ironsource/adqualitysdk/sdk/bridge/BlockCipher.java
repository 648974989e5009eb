// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of a block decoder; the stand-in mixes nothing. */
public final class BlockCipher {
    public static final Object LOCK = new Object();
    public static int index;
    public static int left;
    public static int right;

    private BlockCipher() {
    }

    public static void expandKey(int[] key) {
    }

    public static int mix(int value) {
        return value;
    }
}
