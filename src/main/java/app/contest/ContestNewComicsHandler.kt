/*
 * Handles the new-comics fragment's callbacks. Kind 0 records and opens a tapped comic, and any
 * other kind takes a page of comics from the view model. Each page is appended to the session
 * cache in AppApplication and to the adapter, and then the data view replaces the empty and
 * loading views.
 */
package app.contest

import callback.AdCallback
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.data.response.PageResponse

class ContestNewComicsHandler(
    val owner: ContestNewComicsFragment,
    val kind: Int
) : AdCallback {
    override fun invoke(payload: Any?): Any {
        // kind 0: a comic was clicked, otherwise: a page of new comics arrived
        when (kind) {
            0 -> {
                val it = payload as ContestMasterData.ContestComic
                val analytics = owner.firebaseAnalytics
                if (owner.sharedPreferences.firstOpen) {
                    analytics.logEvent("first_click_comic_in_contest", null)
                }
                analytics.logEvent("click_comic_in_contest", null)
                owner.selectedComic = it
                owner.openComic()
            }

            else -> {
                val it = payload as PageResponse<ContestMasterData.ContestComic>
                // Loading ends and the list that onRefresh disabled is re-enabled before the rows
                // change.
                owner.isLoading = false
                owner.binding.swipeRefresh.setRefreshing(false)
                owner.binding.recyclerView.setEnabled(true)
                AppApplication.contestNewComics.addAll(it.content)
                val adapter = owner.contestNewComicItemAdapter
                // An empty adapter receives the whole cache at once. Otherwise only the new page
                // is appended: with 20 rows and a page of 20, rows 20 to 39 are reported as
                // inserted at position 20.
                if (adapter.comics.size == 0) {
                    adapter.setItems(AppApplication.contestNewComics, owner.keyAdsManager)
                } else {
                    // Append the new page and notify the range after the old items
                    val content = it.content
                    val items = adapter.comics
                    val size = items.size
                    items.addAll(content)
                    adapter.notifyItemRangeInserted(size, content.size)
                }
                ViewExt.gone(owner.binding.viewEmpty)
                ViewExt.gone(owner.binding.viewLoading)
                ViewExt.visible(owner.binding.viewData)
            }
        }
        return Unit
    }
}
