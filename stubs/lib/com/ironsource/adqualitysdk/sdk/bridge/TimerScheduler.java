// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

/** Schedules timer tasks; the stand-in schedules nothing. */
public final class TimerScheduler {
    private TimerScheduler() {
    }

    public static void start(BridgeResult task, long delay) {
    }

    public static void stop(BridgeResult task) {
    }

    public static void reschedule(BridgeResult task, long delay) {
    }

    public static void pause(BridgeResult task) {
    }

    public static void resume(BridgeResult task) {
    }

    public static void cancel(BridgeResult task) {
    }
}
