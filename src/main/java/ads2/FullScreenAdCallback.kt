/*
 * Routes full-screen ad lifecycle events to one of several owners, chosen by kind, with target
 * cast to the type that kind expects. The app open kind keeps AppOpenAdManager.isAdShowing in step
 * with the ad. It also clears the manager's ad after the ad closes or fails to show, so a new one
 * has to be loaded. The screen kinds carry on the user's flow once the ad is dismissed: the intro
 * opens MainActivity, the comic fragments reload an interstitial and then open their screen, and
 * the splash logs an analytics event and navigates to main. A target of the wrong type makes the
 * cast throw ClassCastException.
 */
package ads2

import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.comiclist.ComicHistoryFragment
import app.create.FreeComicCreateFragment
import com.ralledor.comiforge.ui.introduce.IntroductionActivity
import com.ralledor.comiforge.ui.main.MainActivity
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI

// Full-screen content callback shared by the app open ad manager, the introduction,
// comic creation, comic history and splash screens; [kind] selects the target.
class FullScreenAdCallback(
    val kind: Int,
    val target: Any
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            KIND_APP_OPEN_FULL -> {
                AppOpenAdManager.isAdShowing = false
                (target as AppOpenAdManager).appOpenAd = null
                super.onAdDismissedFullScreenContent()
            }
            KIND_INTRO_FULL -> {
                val activity = target as IntroductionActivity
                val unused = IntroductionActivity.START_POSITION
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            KIND_FREE_CREATE_FULL -> {
                val fragment = target as FreeComicCreateFragment
                // The next interstitial is requested before the screen opens, so one can be
                // loading while the user moves on.
                fragment.loadInterstitialAd()
                fragment.openCreateScreen()
            }
            KIND_COMIC_HISTORY_FULL -> {
                val fragment = target as ComicHistoryFragment
                fragment.loadInterstitialAd()
                fragment.openViewScreen()
            }
            else -> {
                val activity = target as SplashActivityNewUI
                val unused = SplashActivityNewUI.ZERO
                activity.firebaseAnalytics.logEvent("open_app_in_splash_close", null)
                activity.appOpenAd = null
                activity.navigateToMain()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            KIND_APP_OPEN_FULL -> {
                AppOpenAdManager.isAdShowing = false
                (target as AppOpenAdManager).appOpenAd = null
                super.onAdFailedToShowFullScreenContent(adError)
            }
            // Only the splash kind navigates when showing fails. The intro and fragment kinds fall
            // to the base handler here, so their flow continues only through dismissal.
            KIND_SPLASH_APP_OPEN -> {
                val activity = target as SplashActivityNewUI
                val unused = SplashActivityNewUI.ZERO
                activity.firebaseAnalytics.logEvent("open_app_in_splash_show_failed", null)
                activity.navigateToMain()
            }
            else -> super.onAdFailedToShowFullScreenContent(adError)
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            KIND_APP_OPEN_FULL -> {
                AppOpenAdManager.isAdShowing = true
                super.onAdShowedFullScreenContent()
            }
            KIND_SPLASH_APP_OPEN -> {
                val unused = SplashActivityNewUI.ZERO
            }
            else -> super.onAdShowedFullScreenContent()
        }
    }

    companion object {
        const val KIND_APP_OPEN_FULL = 0
        const val KIND_INTRO_FULL = 1
        const val KIND_FREE_CREATE_FULL = 2
        const val KIND_COMIC_HISTORY_FULL = 3
        const val KIND_SPLASH_APP_OPEN = 4
    }
}
