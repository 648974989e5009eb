package ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen callback of the interstitial that InterstitialAdManager loaded for [adUnitId]. A shown
 * ad is used once: it is dropped when dismissed or when it fails to show.
 */
class InterstitialFullScreenCallback(
    val manager: InterstitialAdManager,
    val adUnitId: String
) : FullScreenContentCallback() {

    /** The host goes on, and the next ad of the same unit is requested. */
    override fun onAdDismissedFullScreenContent() {
        InterstitialAdManager.loadedAd = null
        manager.getAdEvent().onAdDismissed()
        manager.loadAd(adUnitId)
    }

    /** The host is told as for an ad that did not load. */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialAdManager.loadedAd = null
        manager.getAdEvent().onInterstitialFailedToLoad()
    }
}
