package ads2

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener

/**
 * IronSource rewarded video listener that logs load results and reloads the video.
 */
class RewardedVideoListener(val manager: RewardAdManager): LevelPlayRewardedVideoManualListener {
    /**
     * Invoked when the RewardedVideo ad view is successfully loaded.
     */
    override fun onAdReady(ad: AdInfo?) {

    }

    /**
     * Invoked when the rewarded video failed to load.
     */
    override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
        // The first-open flag picks the event name, so failures on the first run are logged apart
        // from later ones.
        val firebaseAnalytics= manager.firebaseAnalytics
        if(manager.sharePref.firstOpen){
            firebaseAnalytics.logEvent("first_load_iron_source_ad_failed", null);
        }else{
            firebaseAnalytics.logEvent("load_iron_source_ad_failed", null);
        }
    }

    /**
     * Invoked when the end user clicked on the RewardedVideo ad
     */
    override fun onAdClicked(placement: Placement, adInfo: AdInfo) {}

    /**
     * Invoked when RewardedVideo call to show a rewarded video has failed
     */
    override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
        // Requests the next video after a failed show, so a later attempt has one to use.
        IronSource.loadRewardedVideo();
        manager.rewardAdEvent.onRewardAdFailed()
    }

    /**
     * Invoked when the RewardedVideo ad view is about to be closed.
     * Your activity will now regain its focus.
     */
    override fun onAdClosed(adInfo: AdInfo) {
        // The host is notified on every close, whether or not a reward was granted.
        manager.rewardAdEvent.onRewardedAdClosed()
    }

    /**
     * Invoked when the user completed the video and should be rewarded
     */
    override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
        // The success events are logged when the reward is granted. onAdReady logs nothing.
        val firebaseAnalytics= manager.firebaseAnalytics
        if(manager.sharePref.firstOpen){
            firebaseAnalytics.logEvent("first_load_iron_source_ad_success", null);
        }else{
            firebaseAnalytics.logEvent("load_iron_source_ad_success", null);
        }
        // Loads the next video once the reward has been granted.
        IronSource.loadRewardedVideo();
    }

    /**
     * Invoked when the user presses the RewardedVideo ad view button
     */
    override fun onAdOpened(adInfo: AdInfo) {

    }
}
