// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class FieldFilter {
    final Class<?> targetClass;
    final int depth;
    final int limit;

    FieldFilter(Class<?> targetClass, int depth, int limit) {
        this.targetClass = targetClass;
        this.depth = depth;
        this.limit = limit;
    }
}
