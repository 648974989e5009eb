/*
 * Once the mobile ads SDK reports that it has initialized, this listener starts ad loading for
 * users who are not premium. It loads one interstitial that reports to a ContestAdLoadListener
 * with kind 2 and a ContestAdHolder, builds an AppOpenAdManager and loads a second interstitial
 * handled by InterstitialLoadCallback. Ad unit ids come from app.keyAdsManager.prefs.
 */
package ads

import ads2.AppOpenAdManager
import ads2.ContestAdHolder
import app.contest.ContestAdLoadListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralledor.comiforge.AppApplication

class AdInitListener(
    private val app: AppApplication
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Premium users get none of the loads below.
        if (!AppApplication.isPremium) {
            val contestAdHolder = ContestAdHolder(app, app)
            val keyInterInApp: String = app.keyAdsManager.prefs.keyInterInApp
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(app, keyInterInApp, adRequest, ContestAdLoadListener(2, contestAdHolder))
            // The new manager is not stored, so only what its constructor does takes effect.
            AppOpenAdManager(app, app.keyAdsManager)
            val adRequest1: AdRequest = AdRequest.Builder().build()
            val keyBannerFullComic: String = app.keyAdsManager.prefs.keyBannerFullComic
            InterstitialAd.load(app, keyBannerFullComic, adRequest1, InterstitialLoadCallback())
        }
    }
}
