package ads2

/**
 * A screen that shows interstitials through InterstitialAdManager and hears how each attempt ends.
 */
interface ContestAdHost {
    /** No ad is shown: the user is premium or the free-create tutorial is running. */
    fun onInterstitialSkipped()

    /** The interstitial failed to load. */
    fun onInterstitialFailedToLoad()

    /** A shown interstitial was dismissed. */
    fun onAdDismissed()
}
