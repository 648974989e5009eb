package ads

import ads2.RewardAdEvent

/**
 * The free editor's names for the rewarded-ad events (RewardAdManager.ioRewardAdEvent): after the
 * ad the pending action runs; with no ad to show, the no-ads popup is offered.
 */
interface RewardAdListener : RewardAdEvent {
    fun runNextAction()

    fun showNoAdsPopup()

    override fun onRewardAdFailed() = showNoAdsPopup()

    override fun onRewardAdDismissed() = runNextAction()

    override fun onRewardedAdClosed() = runNextAction()
}
