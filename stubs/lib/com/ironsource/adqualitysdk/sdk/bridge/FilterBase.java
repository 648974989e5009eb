// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

/** Base of the filters the bridge builds. */
public class FilterBase {
    protected boolean configEnabled;
    protected int configValue;
    protected int flags;
    protected int mask;

    public void reset() {
        configEnabled = false;
        configValue = -1;
        flags = 0;
        mask = 0;
    }

    public static class Options {
    }
}
