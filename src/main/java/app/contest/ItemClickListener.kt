/*
 * Handles a click on one list item or indicator dot by picking a branch from type and casting
 * target to the adapter, indicator or other object that branch expects; a mismatch throws
 * ClassCastException. Most branches look up the row at position in that target's list and pass it
 * to a callback the target holds. Some first update selection flags, refresh rows, log analytics
 * or save preferences. Position and type are fixed per listener, so each bound row needs its own
 * instance.
 */
package app.contest

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.comic.contest.ComicShowcaseAdapter
import app.comic.contest.ContestComicAdapter
import app.comic.contest.RepositoryTagListener
import app.comic.contest.ShowcaseAdapter
import app.comic.contest.TagAdapter
import app.comic.ui.GenerationSubsAdapter
import app.comiclist.ComicListAdapter
import app.home.HomeAdapter
import app.ui.listener.ComicClickAction
import com.ralledor.comiforge.data.model.ModelGeneration
import com.ralledor.comiforge.data.model.general.ComicMasterData
import com.ralledor.comiforge.data.model.remote.ComicSuggestion
import com.ralledor.comiforge.data.model.remote.SocialNews
import com.ralledor.comiforge.ui.create.CreateComicActivity
import com.ralledor.comiforge.ui.widget.WidgetCreateComic
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class ItemClickListener(
    val position: Int,
    val type: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * Shortcut for tag chips: type is always TAG_FILTER, so target must be a TagAdapter.
     */
    constructor(
        position: Int,
        target: TagAdapter
    ) : this(position, TAG_FILTER, target)

    override fun onClick(v: View) {
        when (type) {
            TAG_FILTER -> {
                val adapter = target as TagAdapter

                val oldIndex = adapter.selectedIndex
                val list = adapter.items
                // Tapping the already selected tag does nothing; oldIndex must be a valid index
                // into items, since its flag is cleared without any check.
                if (position != oldIndex) {
                    // selectedIndex is updated before the two notifications, so both rebinds see
                    // the new selection; e.g. going from 1 to 4 clears row 1 and marks row 4.
                    adapter.selectedIndex = position

                    (list[oldIndex] as ComicMasterData.ComicTag).isSelected = false
                    (list[position] as ComicMasterData.ComicTag).isSelected = true

                    adapter.notifyItemChanged(oldIndex)
                    adapter.notifyItemChanged(adapter.selectedIndex)

                    (adapter.ioRepositoryTagEvent as RepositoryTagListener).onTagSelected(
                        list[position] as ComicMasterData.ComicTag
                    )
                }
            }

            RANK -> {
                val adapter = target as ContestRankingAdapter
                adapter.listener.invoke(adapter.items[position])
            }

            SMALL_ITEM -> {
                val adapter = target as ComicListAdapter
                // Both must be non-null here; the first-open event is logged in addition to, and
                // before, the regular one, and only then does the callback get the row.
                val analytics = adapter.analytics!!
                val prefs = adapter.preferences!!

                if (prefs.firstOpen) {
                    analytics.logEvent("first_comic_click_history_item", null)
                }
                analytics.logEvent("comic_click_history_item", null)
                adapter.callback.invoke(adapter.items[position])
            }

            BULLET -> {
                val indicator = target as DotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    // With no pager, pageCount is 0, so no dot changes pages; a dot past the last
                    // page is also ignored.
                    val pageCount = if (pager != null) pager.count else 0
                    if (position < pageCount) {
                        val currentPager = indicator.pager!!
                        currentPager.setCurrentItem(position, true)
                    }
                }
            }

            NEWS -> {
                val adapter = target as HomeAdapter
                val activity = adapter.host as ComicClickAction

                val items = adapter.items
                // The host acts on the news item before it is flagged read; the whole list, with
                // the new flag, is then written back to preferences.
                activity.invoke(items[position])

                (items[position] as SocialNews).readed = true
                adapter.notifyItemChanged(position)
                adapter.sharedPreferences.socialNewsList = items as List<SocialNews>
            }

            COMIC -> {
                val adapter = target as HomeAdapter
                val activity = adapter.host as CreateComicActivity

                val item = adapter.items[position]
                val suggestion = item as ComicSuggestion

                val binding = activity.binding
                // The suggestion's text goes into the create widget's prompt along with the
                // activity's useRewardFlow setting.
                binding.createWidget.setPromptText(suggestion.content, activity.useRewardFlow)

                val analytics = activity.firebaseAnalytics
                if (activity.sharedPreferences.firstOpen) {
                    analytics.logEvent("first_open_suggest_prompt", null)
                }
                analytics.logEvent("click_suggest_prompt", null)
            }

            VIEW_PAGER_PRODUCTS -> {
                val adapter = target as ContestComicsPlainAdapter
                adapter.onItemClick.invoke(adapter.comics[position])
            }

            VIEW_PAGER_RANK -> {
                val adapter = target as ContestMyComicsAdapter
                adapter.onItemClick.invoke(adapter.comics[position])
            }

            VIEW_PAGER_PRODUCT -> {
                val adapter = target as ContestComicAdapter
                adapter.listener.invoke(adapter.items[position])
            }

            MODEL -> {
                val adapter = target as GenerationSubsAdapter
                val models = adapter.items

                // The previous selection comes from the static
                // WidgetCreateComic.selectedModelIndex, not from the adapter. E.g. selected 2, tap
                // 5: model 2 is cleared, 5 is set, defaultModelIndex becomes 2, selectedModelIndex
                // becomes 5, and rows 2 and 5 rebind with the SELECT_MODEL payload. Tapping the
                // current model still runs: both indexes end equal and the flag stays set.
                var activeModel = models[WidgetCreateComic.selectedModelIndex] as ModelGeneration
                activeModel.isSelected = false
                activeModel = models[position] as ModelGeneration
                activeModel.isSelected = true

                WidgetCreateComic.defaultModelIndex = WidgetCreateComic.selectedModelIndex
                WidgetCreateComic.selectedModelIndex = position

                val defaultIdx = WidgetCreateComic.defaultModelIndex
                val observable = adapter
                observable.notifyItemChanged(defaultIdx, "SELECT_MODEL")
                val selectedIdx = WidgetCreateComic.selectedModelIndex
                observable.notifyItemChanged(selectedIdx, "SELECT_MODEL")

                (adapter.listener as ComicClickAction).invoke(
                    (models[position] as ModelGeneration).type
                )
            }

            STYLE -> {
                val adapter = target as ShowcaseAdapter
                adapter.onShowcaseClick.invoke(adapter.showcases[position])
            }

            SHOWCASE -> {
                val adapter = target as ComicShowcaseAdapter
                adapter.clickListener.invoke(adapter.items[position])
            }

            else -> {
                // Any type without its own branch lands here; dismiss runs whether or not position
                // equals adapter.e.
                val adapter = target as r1.i
                val view = adapter.h as r1.p_2

                if (position != adapter.e) {
                    r1.p_2.b(view, (adapter.g as FloatArray)[position])
                }
                view.q.dismiss()
            }
        }
    }

    /**
     * The twelve type codes are distinct values 0 to 11; a code outside them selects the fallback
     * branch.
     */
    companion object {
        const val TAG_FILTER = 10
        const val RANK = 2
        const val NEWS = 3
        const val COMIC = 5
        const val BULLET = 6
        const val MODEL = 4
        const val STYLE = 7
        const val SHOWCASE = 8
        const val SMALL_ITEM = 11
        const val VIEW_PAGER_PRODUCTS = 0
        const val VIEW_PAGER_RANK = 1
        const val VIEW_PAGER_PRODUCT = 9
    }
}
