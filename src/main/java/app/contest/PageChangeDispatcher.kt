/*
 * Adapts a ViewPager2 page-change callback to many screens: kind is fixed at construction and
 * chooses, in each of the three callbacks, how target is cast and what is done with the page
 * position. A kind without a branch in a given callback ignores it, and a target of the wrong type
 * throws ClassCastException. Branches either forward positions and offsets to pager indicators,
 * fan events out to a list of other callbacks, or update an activity's or fragment's views, tabs
 * and analytics for the selected page.
 */
package app.contest

import android.view.View
import app.comic.character.tvAction
import com.ralledor.comiforge.ui.create.freemodel.viewDoneActions
import com.ralledor.comiforge.ui.create.freemodel.btnCreateNoAds
import com.ralledor.comiforge.ui.create.freemodel.btnCreateScene
import com.ralledor.comiforge.ui.create.freemodel.btnCreateSceneBottom
import com.ralledor.comiforge.ui.create.freemodel.btnNextScene
import androidx.viewpager2.widget.ViewPager2
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import com.ralledor.comiforge.uiv2.contest.ContestActivity
import com.ralledor.comiforge.uiv2.shop.InAppPurchaseShopActivity
import com.ralledor.comiforge.uiv2.viewpager.BannerViewPager
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import app.comic.character.CharacterSelectFragment
import java.util.ConcurrentModificationException

class PageChangeDispatcher(
    val kind: Int,
    val target: Any
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Builds a fan-out dispatcher over an empty callback list with initial capacity 3; callbacks
     * in that list get every event in list order.
     */
    constructor() : this(
        kind = MULTI_CALLBACK,
        target = ArrayList<ViewPager2.OnPageChangeCallback>(3)
    )

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {

            // PROGRESS, TRANSFORM and SLIDE_INDICATOR pass the position and offset straight to
            // their targets; positionOffsetPixels is only used by the fan-out.
            PROGRESS -> (target as IndefinitePagerIndicator)
                .d(position, positionOffset)

            TRANSFORM -> (target as A.f_2).d(position, positionOffset)

            MULTI_CALLBACK -> {
                // The size is read once before the loop, and a ConcurrentModificationException
                // during dispatch is rethrown as an IllegalStateException wrapping it. The same
                // pattern repeats for selection and scroll-state events.
                val cbs = target as ArrayList<*>
                try {
                    val size = cbs.size
                    for (i in 0 until size) {
                        (cbs[i] as ViewPager2.OnPageChangeCallback)
                            .onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }

            SLIDE_INDICATOR -> (target as c7.a_2).b(position, positionOffset)

            BANNER -> {
                val vp = target as BannerViewPager
                // The raw pager position is mapped to a real item index using the item count, and
                // the indicator is only updated when there are items and an indicator view exists.
                val cnt = vp.bannerAdapter.items.size
                vp.bannerManager.bannerOptions()

                val cur = com.zhpan.bannerview.utils.BannerUtils.getRealPosition(position, cnt)
                if (cnt > 0 && vp.indicatorView != null) {
                    vp.indicatorView!!.b(cur, positionOffset)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {

            // AUTO_SCROLL ignores the position itself; only the fact that a page was selected
            // matters.
            AUTO_SCROLL -> {
                val view = target as X1.d_2
                view.b(false)
            }

            // Page 0 shows the comics tab; every other page shows rankings.
            TABBED -> {
                val activity = target as ContestActivity
                if (position == 0) {
                    activity.showComicsTab()
                } else {
                    activity.showRankingsTab()
                }
            }

            IN_APP_PURCHASE -> {
                val activity = target as InAppPurchaseShopActivity
                // Page 0 gives the right half the first background and text colour and the left
                // half the second; any other page swaps them, so each side always gets one
                // complete pair.
                if (position == 0) {
                    activity.binding.rightLayout.setBackgroundResource(2131231024)
                    activity.binding.textRight.setTextColor(activity.resources.getColor(2131100598))
                    activity.binding.leftLayout.setBackgroundResource(2131231047)
                    activity.binding.textLeft.setTextColor(activity.resources.getColor(2131100595))
                } else {
                    activity.binding.leftLayout.setBackgroundResource(2131231024)
                    activity.binding.textLeft.setTextColor(activity.resources.getColor(2131100598))
                    activity.binding.rightLayout.setBackgroundResource(2131231047)
                    activity.binding.textRight.setTextColor(activity.resources.getColor(2131100595))
                }
            }

            MULTI_CALLBACK -> {
                val cbs = target as ArrayList<*>
                try {
                    val size = cbs.size
                    for (i in 0 until size) {
                        (cbs[i] as ViewPager2.OnPageChangeCallback).onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }

            SLIDE_INDICATOR -> {
                val slider = target as c7.a_2
                // The slider only jumps to the page and resets its progress when its slide mode is
                // 0; in other modes it is left unchanged here.
                if (slider.getSlideMode() == 0) {
                    slider.currentPosition = position
                    slider.slideProgress = 0.0f
                    slider.invalidate()
                }
            }

            TABBED_COMIC -> {
                val activity = target as FreeComicCreateActivity
                // Scene numbers in event names are 1-based, so position 0 logs
                // open_read_scene_comic_1, preceded on first open by the first_open variant.
                val page = position + 1

                val tracker = activity.firebaseAnalytics

                if (activity.sharedPreferences.firstOpen) {
                    tracker.logEvent("first_open_read_scene_comic_$page", null)
                }

                tracker.logEvent("open_read_scene_comic_$page", null)

                val binding = activity.binding
                // sceneCount must hold a value. With 3 scenes, position 2 gives page 3, the last:
                // Next hides, the bottom create button shows, and the top one shows only while
                // rowThree is gone.
                val totalScenes = (activity.sceneCount.getValue()!! as Number).toInt()
                if (page >= totalScenes) {
                    ViewExt.gone(binding.btnNextScene)
                    ViewExt.visible(binding.btnCreateSceneBottom)
                    if (binding.rowThree.visibility == View.GONE) {
                        ViewExt.visible(binding.btnCreateScene)
                    }
                } else {
                    ViewExt.gone(binding.btnCreateScene)
                    ViewExt.visible(binding.btnNextScene)
                    ViewExt.gone(binding.btnCreateSceneBottom)
                }

                val dto = (activity.viewModel as ComicViewModel).script
                if (dto != null) {
                    // Ad scenes are left out of the count. This check runs after the button logic
                    // above, so a single real scene overrides it by hiding all four buttons. No
                    // script means no change.
                    val realScenes =
                        dto.comicSceneGenerations.filter { !(it as ScriptModelScene).isAds }
                    if (realScenes.size == 1) {
                        ViewExt.gone(binding.btnCreateScene)
                        ViewExt.gone(binding.btnCreateSceneBottom)
                        ViewExt.gone(binding.btnCreateNoAds)
                        ViewExt.gone(binding.btnNextScene)
                        // setupDoneActions runs only while the done actions are not shown.
                        if (binding.viewDoneActions.visibility != View.VISIBLE) {
                            activity.setupDoneActions()
                        }
                    }
                }
            }

            CHARACTER_SELECTION -> {
                val fragment = target as CharacterSelectFragment
                if (position == 0) {
                    fragment.binding.tvAction.text = "Choose character 2"
                    fragment.binding.tvTitle.text = "Choose Character 1"
                } else {
                    fragment.binding.tvAction.text = "Create Image Comic"
                    fragment.binding.tvTitle.text = "Choose Character 2"
                }
                // currentStep stores the raw position, so any page past 0 counts as the second
                // step.
                fragment.currentStep = position
            }

            BANNER -> {
                val vp = target as BannerViewPager
                val cnt = vp.bannerAdapter.items.size
                val canLoop = vp.bannerManager.bannerOptions().canLoop

                val cur = com.zhpan.bannerview.utils.BannerUtils.getRealPosition(position, cnt)
                // currentPosition is stored before the jump, so the indicator below shows the real
                // index either way.
                vp.currentPosition = cur
                // At either end of a looping pager, jump back to the equivalent page near the middle
                if (cnt > 0 && canLoop && (position == 0 || position == 999)) {
                    if (vp.isLooping()) {
                        // 500 minus its remainder is a multiple of the item count, so adding cur
                        // keeps the same offset within the cycle: with 3 items, 500 % 3 is 2, and
                        // cur 1 gives 499.
                        val small = 500 % vp.bannerAdapter.items.size
                        vp.viewPager.c(500 - small + cur, false)
                    } else {
                        vp.viewPager.c(cur, false)
                    }
                }
                val indicator = vp.indicatorView
                if (indicator != null) {
                    val idx = vp.currentPosition
                    if (indicator.getSlideMode() == 0) {
                        indicator.currentPosition = idx
                        indicator.slideProgress = 0.0f
                        indicator.invalidate()
                    }
                }
            }

            PRO_COMIC_CREATE -> {
                val activity = target as NorvaLorCreateActivity
                // Logs the same 1-based scene events as TABBED_COMIC but changes no views.
                val page = position + 1

                val tracker = activity.firebaseAnalytics
                if (activity.sharedPreferences.firstOpen) {
                    tracker.logEvent("first_open_read_scene_comic_$page", null)
                }
                tracker.logEvent("open_read_scene_comic_$page", null)
            }

            PROGRESS -> (target as IndefinitePagerIndicator).e(position)
        }
    }

    /**
     * Only AUTO_SCROLL and MULTI_CALLBACK act on scroll-state changes; BANNER is listed but does
     * nothing.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {

            BANNER -> {}

            AUTO_SCROLL -> {
                // Makes the same call as on page selection, so both a new page and any
                // scroll-state change reach it.
                val view = target as X1.d_2
                view.b(false)
            }

            MULTI_CALLBACK -> {
                val cbs = target as ArrayList<*>
                try {
                    val size = cbs.size
                    for (i in 0 until size) {
                        (cbs[i] as ViewPager2.OnPageChangeCallback).onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e
                    )
                }
            }
        }
    }

    /**
     * Eleven distinct kinds, 0 to 10.
     */
    companion object {
        const val TABBED = 0
        const val IN_APP_PURCHASE = 1
        const val BANNER = 2
        const val CHARACTER_SELECTION = 3
        const val TABBED_COMIC = 4
        const val PROGRESS = 5
        const val PRO_COMIC_CREATE = 6
        const val AUTO_SCROLL = 7
        const val TRANSFORM = 8
        const val MULTI_CALLBACK = 9
        const val SLIDE_INDICATOR = 10
    }
}
