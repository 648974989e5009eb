package app.ui.listener

import ads2.InterstitialAdManager
import ads2.NativeAdViews
import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import app.binding.NativeAdBinding
import app.contest.AdFrameViewHolder
import app.contest.AdViewHolder
import app.contest.ContestComicsPlainAdapter
import app.contest.ContestMyComicsAdapter
import app.contest.ContestRankingAdapter
import app.report.ui.ComicGenerateFragment
import app.report.ui.NewsDetailSheet
import app.ui.base.BaseViewModel
import app.util.ViewExt
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ComicMasterData
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.data.model.remote.SocialNews
import com.ralledor.comiforge.ui.promotion.PromotionActivity
import com.ralledor.comiforge.uiv2.comic_repository.ComicRepositoryActivity
import com.ralledor.comiforge.uiv2.notification.NotificationActivity
import kotlinx.coroutines.launch

/**
 * A one-argument callback told apart by [kind]; [target] is what that kind acts on:
 * - 3: a showcase picked in ComicRepositoryActivity (target) opens, after an interstitial when one
 *   is loaded, the user is not premium and the session cap allows it;
 * - 4, 7, 8: the like button of a contest comic in ContestMyComicsAdapter, ContestComicsPlainAdapter
 *   and ContestRankingAdapter (target): event 68 carries the comic id to the lists, which flip
 *   it, and the like is sent for the current contest;
 * - 5, 6: the native ad of row 4 of a contest list has loaded (a NativeAd) or failed (null), for
 *   an AdViewHolder (5) or an AdFrameViewHolder (6);
 * - 9: a news item picked in NotificationActivity (target) opens its detail sheet;
 * - 13: the generated story of ComicGenerateFragment (target) is shown;
 * - 14: a showcase of a serial config (target, a ComicConfig) in the home list; it is posted on
 *   event 66 as (config order, showcase) and the home screen opens it (HomeEventConsumer kind 1);
 * - 18: the answer to a promotion code in PromotionActivity (target): true plays its success
 *   animation.
 */
class ComicClickAction(val kind: Int, val target: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val activity = target as ComicRepositoryActivity
                activity.selectedShowcaseResponse = value as MasterData.ComicShowcase
                val prefs = activity.sharedPreferences
                if (!AppApplication.isPremium && InterstitialAdManager.loadedAd != null &&
                    prefs.numberInterAdsOnSession <= prefs.maxnumInterAdsOnSession
                ) {
                    // The showcase opens from the activity's ad callbacks.
                    activity.interstitialAdManager.showAd()
                } else {
                    activity.openShowcase()
                }
            }

            4 -> like((target as ContestMyComicsAdapter).viewModel, value as ContestComic)
            7 -> like((target as ContestComicsPlainAdapter).viewModel, value as ContestComic)
            8 -> like((target as ContestRankingAdapter).viewModel, value as ContestComic)

            5 -> showNativeAd((target as AdViewHolder).adFrame, value as NativeAd?)
            6 -> showNativeAd((target as AdFrameViewHolder).adFrame, value as NativeAd?)

            9 -> {
                val activity = target as NotificationActivity
                val sheet = NewsDetailSheet(value as SocialNews)
                sheet.arguments = Bundle()
                sheet.show(activity.supportFragmentManager, "")
            }

            13 -> {
                val fragment = target as ComicGenerateFragment
                val story = value as String? ?: return
                fragment.fullStory = story
                fragment.binding.captionText.text = Html.fromHtml(story)
            }

            14 -> {
                val config = target as ComicMasterData.ComicConfig
                AnalyticsTracker.post(66, Pair(config.order, value as MasterData.ComicShowcase))
            }

            18 -> {
                val activity = target as PromotionActivity
                if (value == true) {
                    ViewExt.visible(activity.binding.animationView)
                    activity.binding.animationView.playAnimation()
                }
            }
        }
    }

    /** The lists flip the comic at once (event 68); the server is told in the view model's scope. */
    private fun like(viewModel: BaseViewModel?, comic: ContestComic) {
        AnalyticsTracker.post(68, comic.id)
        val contestId = AppApplication.contestMasterData?.contest?.id ?: return
        val model = viewModel ?: return
        model.viewModelScope.launch(app.util.exceptionHandler) {
            model.apiRepository.toggleLikeComic(contestId, comic.id)
        }
    }

    /** Shows [ad] alone in [frame], or hides the frame when no ad came. */
    private fun showNativeAd(frame: FrameLayout, ad: NativeAd?) {
        if (ad == null) {
            ViewExt.gone(frame)
            return
        }
        val adBinding = NativeAdBinding.inflate(LayoutInflater.from(frame.context))
        NativeAdViews.bindAdView(ad, adBinding)
        frame.removeAllViews()
        frame.addView(adBinding.rootView as NativeAdView)
        ViewExt.visible(frame)
    }
}
