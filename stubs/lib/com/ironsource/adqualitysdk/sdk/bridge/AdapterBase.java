// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

/** Base of the bridges to the ad networks: resolves their classes and exposes their calls. */
public abstract class AdapterBase {
    private final String name;
    private String versionString;

    public AdapterBase(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public abstract Class findClass(String className);

    public abstract Map<String, BridgeFunction> getHandlers();

    public abstract String getVersion();

    /** The SDK version as the SDK itself spells it, where an adapter finds one. */
    public String getVersionString() {
        return versionString;
    }

    protected void setVersionString(String versionString) {
        this.versionString = versionString;
    }

    public interface BridgeFunction {
        Object invoke(List<Object> args, CallContext context);
    }
}
