package ads

import ads2.ContestAdHost

/**
 * The free editor's names for the interstitial events (InterstitialAdManager's ContestAdHost): a
 * closed or skipped ad both let the pending action go on.
 */
interface InterstitialAdListener : ContestAdHost {
    fun onInterstitialClosed()

    fun onAdFailFirstLoad()

    override fun onAdDismissed() = onInterstitialClosed()

    override fun onInterstitialSkipped() = onInterstitialClosed()

    override fun onInterstitialFailedToLoad() = onAdFailFirstLoad()
}
