// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Runs bridge tasks. */
public class BridgeContext {
    public String getTag() {
        return "";
    }

    public void runTask(TaskSpec spec, List<Object> args, BridgeInvocation invocation) {
    }
}
