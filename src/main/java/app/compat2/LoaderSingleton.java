/*
 * Keeps one process-wide EmojiInitializer in mode 0, built on the first getLoader call and
 * returned to every later caller.
 */
package app.compat2;

import android.content.Context;

public final class LoaderSingleton {
    public static final LoaderSingleton INSTANCE;
    public EmojiInitializer loader;

    static {
        LoaderSingleton loaderSingleton = new LoaderSingleton();
        loaderSingleton.loader = null;
        INSTANCE = loaderSingleton;
    }

    // Lazily creates the shared instance, preferring the application context.
    public static EmojiInitializer getLoader(Context context) {
        EmojiInitializer emojiInitializer;
        // Locking on INSTANCE means only one of several concurrent first callers builds the
        // loader; contexts passed after that are ignored.
        synchronized (INSTANCE) {
            if (INSTANCE.loader == null) {
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                INSTANCE.loader = new EmojiInitializer(context, 0, false);
            }
            emojiInitializer = INSTANCE.loader;
        }
        return emojiInitializer;
    }
}
