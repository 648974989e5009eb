// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EventPayload {
    private final int code;

    private EventPayload(int code) {
        this.code = code;
    }

    public static EventPayload of(int code) {
        return new EventPayload(code);
    }

    public Object toJson() {
        return code;
    }
}
