// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), whose API
// classes are not served here: only the members the app calls. Full-screen ads (interstitial,
// rewarded, app-open) fill: a load answers loaded on the main looper and show() calls the ad's
// callbacks in the SDK's order (Fill). Banners and native ads report no fill (NoFill).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A loaded full-screen ad, as a user sees it through and closes it: show() calls, each on the main
 * looper, shown, impression, the reward earned (rewarded ads), then dismissed. The ad grants
 * nothing itself; the reward is a plain placeholder with no amount or type.
 */
public final class Fill {
    private FullScreenContentCallback callback;

    public static <AdT> void loaded(final AdLoadCallback<AdT> loadCallback, final AdT ad) {
        if (loadCallback != null) {
            NoFill.post(() -> loadCallback.onAdLoaded(ad));
        }
    }

    public FullScreenContentCallback getCallback() {
        return callback;
    }

    public void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The callback is looked up when each step is delivered, as the SDK reads the one set last. */
    public void show(final OnUserEarnedRewardListener rewardListener) {
        System.out.println("ad: a full-screen ad shows" + (rewardListener != null ? ", its reward is earned" : "") + ", and the user closes it");
        NoFill.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        NoFill.post(() -> {
            if (callback != null) callback.onAdImpression();
        });
        if (rewardListener != null) {
            NoFill.post(() -> rewardListener.onUserEarnedReward(new RewardItem() {
            }));
        }
        NoFill.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
