// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ModMath {
    private ModMath() {
    }

    /** (value + base + step) modulo mod. */
    public static int modAdd(int value, int base, int step, int mod) {
        return (value + base + step) % mod;
    }

    public static String join(CharSequence delimiter, CharSequence... parts) {
        return String.join(delimiter, parts);
    }
}
