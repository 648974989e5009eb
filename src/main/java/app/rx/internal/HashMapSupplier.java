/*
 * Returns a new empty HashMap on each call, so no two callers share a map.
 */
package app.rx.internal;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Supplies an empty HashMap.
 */
public enum HashMapSupplier implements Callable {
    INSTANCE;

    @Override
    public Object call() {
        return new HashMap<>();
    }
}
