/*
 * Keeps the given Loader and starts with an empty entries map; the constructor stores no Context.
 */
package app.store;

import android.content.Context;

import java.util.HashMap;

import app.loader.Loader;

public final class ObjectStore {
    public final Loader loader;
    public final HashMap entries = new HashMap<>();

    public ObjectStore(Context context, Loader loader) {
        this.loader = loader;
    }
}
