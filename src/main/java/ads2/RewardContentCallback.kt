/*
 * Handles the end of a shown AdMob rewarded ad: slot 0 belongs to firstRewardAd and any other slot
 * to rewardAd. On dismiss or show failure, the matching cache field is cleared, the event listener
 * is told, and a new load is started.
 */
package ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardContentCallback(private val adManager: RewardAdManager, private val slot: Int) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (slot) {
            0 -> {
                // The field must be cleared first, because loadFirstRewardAd returns without
                // loading while firstRewardAd is non-null.
                RewardAdManager.firstRewardAd = null
                adManager.rewardAdEvent.onRewardAdDismissed()
                adManager.loadFirstRewardAd()
            }

            else -> {
                RewardAdManager.rewardAd = null
                adManager.rewardAdEvent.onRewardAdDismissed()
                adManager.loadRewardAd()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (slot) {
            0 -> {
                RewardAdManager.firstRewardAd = null
                // A show failure reports onRewardAdFailed rather than onRewardAdDismissed, but
                // refills the slot the same way.
                adManager.rewardAdEvent.onRewardAdFailed()
                adManager.loadFirstRewardAd()
            }

            else -> {
                RewardAdManager.rewardAd = null
                adManager.rewardAdEvent.onRewardAdFailed()
                adManager.loadRewardAd()
            }
        }
    }

    override fun onAdImpression() {
    }

    override fun onAdShowedFullScreenContent() {
    }

    override fun onAdClicked() {
    }
}
