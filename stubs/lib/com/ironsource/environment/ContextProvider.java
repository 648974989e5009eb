// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.sdk:mediationsdk), not served
// here: only the members the app calls. Initialization completes; a rewarded video is never
// available, so loads fail with "no ads to show".
package com.ironsource.environment;

import android.content.Context;

/** Holds the application context once the SDK has been handed a context. */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Context applicationContext;

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setContext(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
    }
}
