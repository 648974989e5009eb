/*
 * Receives the result of an interstitial ad load and hands it to the screen chosen by kind. For
 * kind 3, kind 4, kind 5 and any kind outside 0 to 5, owner is cast to the matching screen, the
 * loaded ad is stored in its interstitialAd field and given a full-screen callback, and a failed
 * load sets that field to null. Kinds 0 and 1 leave both outcomes unhandled, and kind 2 defers to
 * the base callback. The cast throws ClassCastException when owner is not the screen its kind
 * expects.
 */
package app.contest

import ads2.FullScreenAdCallback
import app.comic.contest.HomeFragment
import app.comic.contest.ShowcaseAdCallback
import app.comiclist.ComicHistoryFragment
import app.create.FreeComicCreateFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ralledor.comiforge.ui.introduce.IntroductionActivity

class ContestAdLoadListener(
    val kind: Int,
    val owner: Any
) : InterstitialAdLoadCallback() {
    public override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Kind 3 gets a ShowcaseAdCallback. Kind 4, kind 5 and every other kind pass 1, 2 and 3 as
        // the FullScreenAdCallback kind, together with the owner.
        when (kind) {
            0 -> {
                // Nothing to do here
            }

            1 -> {
                // Nothing to do here
            }

            2 -> {
                super.onAdLoaded(interstitialAd)
            }

            3 -> {
                val owner = this.owner as HomeFragment
                owner.interstitialAd = interstitialAd
                interstitialAd.setFullScreenContentCallback(ShowcaseAdCallback(owner))
            }

            4 -> {
                val owner = this.owner as IntroductionActivity
                owner.interstitialAd = interstitialAd
                interstitialAd.setFullScreenContentCallback(FullScreenAdCallback(1, owner))
            }

            5 -> {
                val owner = this.owner as FreeComicCreateFragment
                owner.interstitialAd = interstitialAd
                interstitialAd.setFullScreenContentCallback(FullScreenAdCallback(2, owner))
            }

            else -> {
                val owner = this.owner as ComicHistoryFragment
                owner.interstitialAd = interstitialAd
                interstitialAd.setFullScreenContentCallback(FullScreenAdCallback(3, owner))
            }
        }
    }

    public override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Each owner's stored ad is cleared, so after a failed load it has no ad to show.
        when (kind) {
            0 -> {
                // Nothing to do here
            }

            1 -> {
                // Nothing to do here
            }

            2 -> {
                super.onAdFailedToLoad(loadAdError)
            }

            3 -> {
                (this.owner as HomeFragment).interstitialAd = null
            }

            4 -> {
                (this.owner as IntroductionActivity).interstitialAd = null
            }

            5 -> {
                (this.owner as FreeComicCreateFragment).interstitialAd = null
            }

            else -> {
                (this.owner as ComicHistoryFragment).interstitialAd = null
            }
        }
    }
}
