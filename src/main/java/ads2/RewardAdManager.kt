/*
 * Keeps two cached AdMob rewarded ads in companion fields that every instance shares.
 * RewardLoadCallback fills them, and RewardContentCallback clears a shown ad and asks for a new
 * one. showRewardAd tries the first-ad slot before the regular slot, and IronSource rewarded video
 * is the last fallback. Each lateinit field must be assigned before any load or show call.
 */
package ads2

import app.dispatch.ListenerAdapter
import app.util.PrefsHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.ui.base.BaseActivity

class RewardAdManager {

    companion object {
        @JvmField
        var rewardAd: RewardedAd? = null
        @JvmField
        var firstRewardAd: RewardedAd? = null
        @JvmField
        var isLoadingRewardAd = false
        @JvmField
        var isLoadingFirstAd = false
    }

    lateinit var context: BaseActivity<*, *>
    lateinit var activity: BaseActivity<*, *>
    lateinit var keyAdsManager: PrefsHolder
    lateinit var sharePref: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var ioRewardAdEvent: BaseActivity<*, *>

    /**
     * Casts the activity held in ioRewardAdEvent, so that activity must implement RewardAdEvent.
     * Otherwise every callback that reports through this getter throws ClassCastException.
     */
    val rewardAdEvent: RewardAdEvent
        get() = ioRewardAdEvent as RewardAdEvent

    fun loadRewardAd() {
        if (rewardAd != null) {
            return
        }
        val adRequest = AdRequest.Builder().build()
        // Slot 0 makes the load callback store the ad in rewardAd. loadFirstRewardAd uses the same
        // ad unit key but slot 2, which fills firstRewardAd instead.
        RewardedAd.load(
            context,
            keyAdsManager.prefs.keyRewardedSceneComicAd, adRequest,
            RewardLoadCallback(this, 0)
        )
    }

    fun loadFirstRewardAd() {
        if (firstRewardAd != null) {
            return
        }
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            keyAdsManager.prefs.keyRewardedSceneComicAd, adRequest,
            RewardLoadCallback(this, 2)
        )
    }

    fun showRewardAd() {
        if (firstRewardAd != null) {
            firstRewardAd?.fullScreenContentCallback = RewardContentCallback(this, 0)
            firstRewardAd!!.show(activity, ListenerAdapter(23))

            // This returns at once because firstRewardAd is still set. The refill happens when
            // RewardContentCallback clears the field on dismiss or on a show failure.
            loadFirstRewardAd()
        } else if (rewardAd != null) {
            rewardAd?.fullScreenContentCallback = RewardContentCallback(this, 1)
            rewardAd!!.show(activity, ListenerAdapter(24))

            loadRewardAd()
        } else {
            // With both caches empty, the IronSource video is shown if it is ready. Otherwise a
            // load is started for next time, and the caller gets onRewardAdFailed right away.
            if (IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo()
            } else {
                IronSource.loadRewardedVideo()

                rewardAdEvent.onRewardAdFailed()
            }

        }
    }


}
