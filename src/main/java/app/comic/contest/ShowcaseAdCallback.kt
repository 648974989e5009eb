/*
 * Full-screen callback for the showcase interstitial: the showcase chosen in HomeFragment opens
 * whether the ad closes or fails to show. Only a dismissal counts toward the session ad limit and
 * loads a fresh ad.
 */
package app.comic.contest

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity

class ShowcaseAdCallback(private val fragment: HomeFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.sharedPreferences.numberInterAdsOnSession += 1
        fragment.loadInterstitialAd()
        ComicShowCaseActivity.Companion.start(
            fragment.requireActivity(),
            fragment.selectedShowcaseId,
            fragment.selectedShowcaseResponse
        )
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Clearing the ad means later taps open the showcase directly until a new ad is loaded.
        fragment.interstitialAd = null
        ComicShowCaseActivity.Companion.start(
            fragment.requireActivity(),
            fragment.selectedShowcaseId,
            fragment.selectedShowcaseResponse
        )
    }
}
