// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), whose API
// classes are not served here: only the members the app calls. No ad is ever loaded; every load
// reports "no fill" on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports the outcome of every load: no fill, delivered later on the main looper. */
public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static <AdT> void fail(final AdLoadCallback<AdT> callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(error());
            }
        });
    }
}
