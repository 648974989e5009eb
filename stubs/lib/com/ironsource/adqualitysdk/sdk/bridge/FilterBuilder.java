// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class FilterBuilder {
    private Class<?> targetClass;
    private int depth;
    private int limit;

    private FilterBuilder() {
    }

    public static FilterBuilder create() {
        return new FilterBuilder();
    }

    public FilterBuilder targetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public FilterBuilder depth(int depth) {
        this.depth = depth;
        return this;
    }

    public FilterBuilder limit(int limit) {
        this.limit = limit;
        return this;
    }

    public FieldFilter build() {
        return new FieldFilter(targetClass, depth, limit);
    }
}
