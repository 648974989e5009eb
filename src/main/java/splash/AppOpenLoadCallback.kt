/*
 * Receives the outcome of an app-open ad load for the splash screen. It records the outcome on the
 * view: either the loaded ad with a full-screen callback, or null after an analytics event.
 */
package splash

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import ads2.FullScreenAdCallback

class AppOpenLoadCallback(
    val view: SplashActivityNewUI
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        view.run {
            appOpenAd = ad
            val l =
                FullScreenAdCallback(
                    4,
                    view,
                )
            adShowing = true
            appOpenAd!!
                .fullScreenContentCallback = l
        }
    }

    override fun onAdFailedToLoad(
        loadAdError: LoadAdError
    ) {
        SplashActivityNewUI.ZERO

        view
            .firebaseAnalytics
            .logEvent(
                "open_app_in_splash_load_failed",
                null
            )

        view.run {
            // Both outcomes set adShowing to true. SplashPollTask reads this as "load finished"
            // and then shows appOpenAd if it is set, or otherwise navigates to main.
            adShowing = true
            appOpenAd = null
        }
    }
}
