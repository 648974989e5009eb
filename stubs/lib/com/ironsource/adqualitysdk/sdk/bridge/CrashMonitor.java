// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

/** Watches for uncaught exceptions and hands them on to the handler installed before it. */
public class CrashMonitor {
    private final Thread.UncaughtExceptionHandler previous;

    public CrashMonitor(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public void handleCrash() {
    }

    public static Thread.UncaughtExceptionHandler previousHandler(CrashMonitor monitor) {
        return monitor.previous;
    }
}
