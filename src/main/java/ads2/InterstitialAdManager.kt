/*
 * Loads and shows a single interstitial shared by all instances, because the loaded ad lives in
 * the companion object and InterstitialLoadCallback fills it. init must run before loadAd or
 * showAd, and sharedPreferences must be assigned separately. All four fields are lateinit and
 * throw if read before they are set.
 */
package ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.base.BaseActivity

class InterstitialAdManager {

    lateinit var context: BaseActivity<*, *>
    lateinit var activity: BaseActivity<*, *>
    lateinit var ioInterstitialAdEvent: BaseActivity<*, *>
    lateinit var sharedPreferences: SharedPreferences

    fun init(context: BaseActivity<*, *>, activity: BaseActivity<*, *>, adEvent: ContestAdHost) {
        this.context = context
        this.activity = activity
        this.ioInterstitialAdEvent = adEvent as BaseActivity<*, *>
    }

    fun getAdEvent(): ContestAdHost = ioInterstitialAdEvent as ContestAdHost

    fun loadAd(adUnitId: String) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            InterstitialLoadCallback(this, adUnitId)
        )
    }

    fun showAd() {
        // Premium users and the free create tutorial skip the ad, and the host hears about it
        // through onInterstitialSkipped.
        if (AppApplication.isPremium || sharedPreferences.showFreeCreateTutor) {
            getAdEvent().onInterstitialSkipped()
            return
        }

        // With no ad loaded, this returns without telling the host anything.
        val ad = loadedAd ?: return
        ad.show(activity)
    }

    companion object {
        var loadedAd: InterstitialAd? = null
    }
}
