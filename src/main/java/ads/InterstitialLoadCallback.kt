/*
 * Interstitial load callback whose behaviour is fixed by the constructor used. The no-argument
 * form sets kind 0 and passes both load success and failure on to the base callback. The
 * ContestActivity form sets kind 1 and ignores both.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ralledor.comiforge.uiv2.contest.ContestActivity

class InterstitialLoadCallback : InterstitialAdLoadCallback {
    private val kind: Int

    constructor() : super() {
        kind = 0
    }

    /**
     * The activity argument is not stored; it only selects kind 1.
     */
    constructor(
        contestActivity: ContestActivity
    ) : super() {
        kind = 1
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (this.kind) {
            1 -> {
            }
            else -> {
                super.onAdFailedToLoad(loadAdError)
                return
            }
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (this.kind) {
            0 -> {
                super.onAdLoaded(interstitialAd)
            }
            else -> {
            }
        }
    }
}
