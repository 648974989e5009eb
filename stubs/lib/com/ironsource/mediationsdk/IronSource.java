// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.sdk:mediationsdk), not served
// here: only the members the app calls. Initialization completes; a rewarded-video load answers
// ready/available on the main looper, and showing it calls opened, rewarded, then closed there.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

public final class IronSource {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static LevelPlayRewardedVideoBaseListener rewardedVideoListener;
    private static boolean available;

    private IronSource() {
    }

    /** Initialization completes; the listener hears of it on the main looper. */
    public static void init(Context context, String appKey, final InitializationListener listener) {
        ContextProvider.getInstance().setContext(context);
        if (listener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationComplete();
                }
            });
        }
    }

    public static void onResume(Activity activity) {
        ContextProvider.getInstance().setContext(activity);
    }

    public static void onPause(Activity activity) {
    }

    /** One listener at a time: the one set last, of either kind, hears the rewarded video. */
    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return available;
    }

    /** A video always loads: a manual listener hears it is ready, the other kind that it is available. */
    public static void loadRewardedVideo() {
        available = true;
        final LevelPlayRewardedVideoBaseListener listener = rewardedVideoListener;
        if (listener instanceof LevelPlayRewardedVideoManualListener) {
            MAIN.post(() -> ((LevelPlayRewardedVideoManualListener) listener).onAdReady(new AdInfo()));
        } else if (listener instanceof LevelPlayRewardedVideoListener) {
            MAIN.post(() -> ((LevelPlayRewardedVideoListener) listener).onAdAvailable(new AdInfo()));
        }
    }

    /**
     * The loaded video is used up: the listener hears it opened, rewarded (with an empty placement;
     * the video grants nothing itself), then closed, each on the main looper. With none loaded,
     * showing fails.
     */
    public static void showRewardedVideo() {
        final LevelPlayRewardedVideoBaseListener listener = rewardedVideoListener;
        final boolean loaded = available;
        available = false;
        if (listener == null) {
            return;
        }
        if (!loaded) {
            MAIN.post(() -> listener.onAdShowFailed(noAds(), new AdInfo()));
            return;
        }
        MAIN.post(() -> listener.onAdOpened(new AdInfo()));
        MAIN.post(() -> listener.onAdRewarded(new Placement(), new AdInfo()));
        MAIN.post(() -> listener.onAdClosed(new AdInfo()));
    }

    private static IronSourceError noAds() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }
}
