package ads2

/**
 * The screen RewardAdManager reports rewarded-ad outcomes to (its ioRewardAdEvent).
 */
interface RewardAdEvent {
    /** No rewarded ad was ready to show, or showing one failed. */
    fun onRewardAdFailed()

    /** An AdMob rewarded ad was dismissed. */
    fun onRewardAdDismissed()

    /** An IronSource rewarded video was closed. */
    fun onRewardedAdClosed()
}
