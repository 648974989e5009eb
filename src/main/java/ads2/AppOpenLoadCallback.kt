package ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Stores the loaded app open ad in [manager] and lets it show the ad.
 */
class AppOpenLoadCallback(val manager: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Called when an app open ad has failed to load.
     *
     * @param error the error.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
    }

    /**
     * Called when an app open ad has loaded.
     *
     * @param ads the loaded app open ad.
     */
    override fun onAdLoaded(ads: AppOpenAd) {
        // Store the ad before calling showAdIfAvailable, so that call shows it instead of starting
        // another load because appOpenAd is still null.
        manager.appOpenAd = ads
        val unused = Date().time
        manager.showAdIfAvailable()
        super.onAdLoaded(ads)
    }
}
