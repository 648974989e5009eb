// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), whose API
// classes are not served here: only the members the app calls. Full-screen ads (interstitial,
// rewarded, app-open) fill: a load answers loaded on the main looper and show() calls the ad's
// callbacks in the SDK's order (Fill). Banners and native ads report no fill (NoFill).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.Fill;

/** Every load answers loaded with a new ad whose show() plays its callbacks (Fill). */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        Fill.loaded(loadCallback, new Loaded());
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class Loaded extends InterstitialAd {
        private final Fill fill = new Fill();

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return fill.getCallback();
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            fill.setCallback(callback);
        }

        @Override
        public void show(Activity activity) {
            fill.show(null);
        }
    }
}
