// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.sdk:mediationsdk), not served
// here: only the members the app calls. Initialization completes; a rewarded video is never
// available, so loads fail with "no ads to show".
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static IronSourceError createError(String message) {
        return new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, message);
    }
}
