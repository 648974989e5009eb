/*
 * Receives IronSource LevelPlay rewarded-video events for two callers chosen by action. Action 0
 * means fragment is a ComicGenerateFragment, and any other value means a CreateComicActivity; the
 * cast throws ClassCastException if the pair does not match. Closing an ad starts the caller's
 * generation step, and show failures and rewards start loading the next video.
 */
package app.report.ui

import androidx.lifecycle.viewModelScope
import app.task2.GenerateComicTask
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import com.ralledor.comiforge.ui.create.CreateComicActivity
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardVideoListener(private val action: Int, private val fragment: Any) :
    LevelPlayRewardedVideoListener {
    override fun onAdAvailable(adInfo: AdInfo) {
    }

    override fun onAdUnavailable() {
    }

    override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
        IronSource.loadRewardedVideo()
        // Only the activity caller gets the no-ads popup. For action 0, a failed show just starts
        // a reload.
        if (action != 0) (fragment as CreateComicActivity).showNoAdsPopup()
    }

    override fun onAdClicked(placement: Placement, adInfo: AdInfo) {
    }

    override fun onAdOpened(adInfo: AdInfo) {

    }

    override fun onAdClosed(adInfo: AdInfo) {
        when (action) {
            0 -> {
                val comicFragment = fragment as ComicGenerateFragment
                with(comicFragment) {
                    // loading is set before the launch, so observers see it at once. The last task
                    // argument is 0, unlike the 1 passed from initViews.
                    viewModel.loading.setValue(true)
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main + AppUtils.coroutineHandler,
                        block = GenerateComicTask(viewModel, comicId, null, 0)
                    )
                }
            }

            else -> {
                val createActivity = fragment as CreateComicActivity
                // useRewardFlow picks generateScript or generateScriptFallback, and the video
                // reload follows either one.
                if (createActivity.useRewardFlow) {
                    createActivity.generateScript()
                } else {
                    createActivity.generateScriptFallback()
                }
                IronSource.loadRewardedVideo()
            }
        }

    }

    override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
        when (action) {
            0 -> {
                // For action 0, this is the only reload after a reward, because onAdClosed starts
                // none for that action. The other action reloads here and again on close.
                IronSource.loadRewardedVideo()
            }

            else -> {
                IronSource.loadRewardedVideo()
            }
        }

    }
}
