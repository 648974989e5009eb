package app.dispatch

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.ironsource.mediationsdk.sdk.InitializationListener

/**
 * The ad listeners that have nothing to do, told apart by [kind]: 23 and 24 hear the reward of an
 * AdMob rewarded ad (the reward is handled when the ad is dismissed), 26 hears that IronSource
 * finished initializing.
 */
class ListenerAdapter(val kind: Int) : OnUserEarnedRewardListener, InitializationListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }

    override fun onInitializationComplete() {
    }
}
