// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.sdk:mediationsdk), not served
// here: only the members the app calls. Initialization completes; a rewarded video is never
// available, so loads fail with "no ads to show".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

public final class IronSource {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static LevelPlayRewardedVideoManualListener rewardedVideoManualListener;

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

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedVideoManualListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    /** No video ever loads: the manual listener hears of a failed load, the other of no ad. */
    public static void loadRewardedVideo() {
        final LevelPlayRewardedVideoManualListener manual = rewardedVideoManualListener;
        final LevelPlayRewardedVideoListener automatic = rewardedVideoListener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (manual != null) {
                    manual.onAdLoadFailed(noAds());
                }
                if (automatic != null) {
                    automatic.onAdUnavailable();
                }
            }
        });
    }

    /** With no video available, showing fails. */
    public static void showRewardedVideo() {
        final LevelPlayRewardedVideoManualListener manual = rewardedVideoManualListener;
        final LevelPlayRewardedVideoListener automatic = rewardedVideoListener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (manual != null) {
                    manual.onAdShowFailed(noAds(), new AdInfo());
                }
                if (automatic != null) {
                    automatic.onAdShowFailed(noAds(), new AdInfo());
                }
            }
        });
    }

    private static IronSourceError noAds() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }
}
