/*
 * Puts a loaded interstitial into InterstitialAdManager's shared slot and attaches its full-screen
 * callback. On failure it clears that slot and notifies the manager's host, after which showAd
 * returns without showing anything.
 */
package ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Callback for interstitial ad loading.
 */
class InterstitialLoadCallback(
    val manager: InterstitialAdManager,
    val adUnitId: String
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        InterstitialAdManager.loadedAd = null
        manager.getAdEvent().onInterstitialFailedToLoad()
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        InterstitialAdManager.loadedAd = interstitialAd
        interstitialAd.setFullScreenContentCallback(InterstitialFullScreenCallback(manager, adUnitId))
    }
}
