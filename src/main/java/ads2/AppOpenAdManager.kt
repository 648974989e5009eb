package ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import com.ralledor.comiforge.ui.subscription.store.InAppPurchaseActivity
import app.state.AdShowState
import app.util.PrefsHolder

/**
 * Loads app open ads and shows them when the app comes to the foreground.
 */
class AppOpenAdManager(
    val application: AppApplication,
    val adConfig: PrefsHolder
) : Application.ActivityLifecycleCallbacks, LifecycleObserver, DefaultLifecycleObserver {

    /**
     * Holds at most one loaded ad. Null makes showAdIfAvailable start a new load, and the ad is
     * cleared after it is dismissed or fails to show.
     */
    var appOpenAd: AppOpenAd? = null

    /**
     * Updated on every activity start and resume. The ad is shown over this activity.
     */
    var currentActivity: Activity? = null

    val adRequest: AdRequest = AdRequest.Builder().build()

    var loadCallback: AppOpenLoadCallback? = null

    companion object {
        /** Flag indicating whether an Ad is currently showing full screen. */
        var isAdShowing: Boolean = false
    }

    init {
        // This registration is what keeps currentActivity updated.
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Does nothing while an ad is showing. With no ad cached, it starts a load whose callback
     * calls this method again once the ad arrives.
     */
    fun showAdIfAvailable() {
        if (isAdShowing) {
            return
        }

        if (appOpenAd == null) {
            loadCallback = AppOpenLoadCallback(this)
            AppOpenAd.load(
                application,
                adConfig.prefs.keyOpenApp,
                adRequest,
                loadCallback as AppOpenAd.AppOpenAdLoadCallback
            )
        }

        appOpenAd?.setFullScreenContentCallback(FullScreenAdCallback(FullScreenAdCallback.KIND_APP_OPEN_FULL, this))

        val activity = currentActivity
        // The ad is never shown over the purchase screen, an ad activity or the splash screen, and
        // never to premium users.
        if (activity !is InAppPurchaseActivity
            && activity !is AdActivity
            && activity !is SplashActivityNewUI
            && AdShowState.canShowOpenAd && !AppApplication.isPremium
        ) {
            appOpenAd?.show(activity!!)
        } else if (!AdShowState.canShowOpenAd) {
            AdShowState.canShowOpenAd = true
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Returns early when no activity has started yet.
        val activity = currentActivity ?: return
        if (activity !is InAppPurchaseActivity
            && activity !is SplashActivityNewUI
            && activity !is AdActivity
            && AdShowState.canShowOpenAd && !AppApplication.isPremium
        ) {
            showAdIfAvailable()
            return
        }

        // The same one-time reset as in showAdIfAvailable.
        if (!AdShowState.canShowOpenAd) {
            AdShowState.canShowOpenAd = true
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
