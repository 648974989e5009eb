/*
 * Returns a new empty ArrayList per call; apply ignores its argument, so one singleton serves as
 * Callable or Function.
 */
package app.rx.internal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.functions.Function;

/**
 * Supplies an empty ArrayList.
 */
public enum ArrayListSupplier implements Callable, Function {
    INSTANCE;

    @Override
    public Object call() {
        return new ArrayList();
    }

    @Override
    public Object apply(Object t) {
        return new ArrayList();
    }
}
