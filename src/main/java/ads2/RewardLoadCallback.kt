/*
 * Receives AdMob rewarded-ad load results and logs each one to Firebase Analytics, picking the
 * event name by whether sharePref.firstOpen is set. Slot 0 writes to RewardAdManager.rewardAd,
 * slot 1 only logs, and any other slot, such as 2, writes to firstRewardAd. A failed load in slot
 * 0 or 2 clears its cache field and retries through the manager, guarded by a shared companion
 * flag.
 */
package ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardLoadCallback(private val adManager: RewardAdManager, private val slot: Int) :
    RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (slot) {
            0 -> {
                val firebaseAnalytics = adManager.firebaseAnalytics
                if (adManager.sharePref.firstOpen) {
                    firebaseAnalytics.logEvent("first_load_reward_ad_failed", null)
                } else firebaseAnalytics.logEvent("load_reward_ad_failed", null)
                // Clearing the field lets loadRewardAd pass its non-null check. The flag is set
                // after the retry starts, so once it is true, a later failure here still logs and
                // clears but starts no load.
                RewardAdManager.rewardAd = null
                // Only one retry is made after a failed load
                if (!RewardAdManager.isLoadingRewardAd) {
                    adManager.loadRewardAd()
                    RewardAdManager.isLoadingRewardAd = true
                }
            }

            // RewardAdManager's load methods pass 0 or 2, never 1. This branch only logs and
            // touches no cache field.
            1 -> {
                val firebaseAnalytics = adManager.firebaseAnalytics
                if (adManager.sharePref.firstOpen) {
                    firebaseAnalytics.logEvent("first_load_reward_ad_failed", null)
                } else firebaseAnalytics.logEvent("load_reward_ad_failed", null)
            }

            else -> {
                val firebaseAnalytics = adManager.firebaseAnalytics
                if (adManager.sharePref.firstOpen) {
                    firebaseAnalytics.logEvent("first_load_reward_ad_failed", null)
                } else firebaseAnalytics.logEvent("load_reward_ad_failed", null)
                // This is the same clear-then-retry step as slot 0, but with its own flag
                // isLoadingFirstAd, so the two slots get their single retry independently.
                RewardAdManager.firstRewardAd = null
                // Only one retry is made after a failed load
                if (!RewardAdManager.isLoadingFirstAd) {
                    adManager.loadFirstRewardAd()
                    RewardAdManager.isLoadingFirstAd = true
                }
            }
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        when (slot) {
            0 -> {
                val firebaseAnalytics = adManager.firebaseAnalytics
                if (adManager.sharePref.firstOpen) {
                    firebaseAnalytics.logEvent("first_load_reward_ad_success", null)
                } else firebaseAnalytics.logEvent("load_reward_ad_success", null)

                // Storing the ad here lets showRewardAd pick it. It also makes later loadRewardAd
                // calls return early until RewardContentCallback clears the field.
                RewardAdManager.rewardAd = ad
            }

            1 -> {
                val firebaseAnalytics = adManager.firebaseAnalytics
                if (adManager.sharePref.firstOpen) {
                    firebaseAnalytics.logEvent("first_load_reward_ad_success", null)
                } else firebaseAnalytics.logEvent("load_reward_ad_success", null)
            }

            else -> {
                val firebaseAnalytics = adManager.firebaseAnalytics
                if (adManager.sharePref.firstOpen) {
                    firebaseAnalytics.logEvent("first_load_reward_ad_success", null)
                } else firebaseAnalytics.logEvent("load_reward_ad_success", null)
                RewardAdManager.firstRewardAd = ad
            }
        }

    }
}
