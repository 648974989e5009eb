/*
 * Handles the ranking screen's callbacks. Kinds 0 and 1 record a tapped comic and open it, and any
 * other kind takes a page of ranked comics.
 */
package app.contest

import callback.AdCallback
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.data.response.PageResponse

class ContestRankingHandler(
    val owner: ContestFragment,
    val kind: Int
) : AdCallback {
    override fun invoke(payload: Any?): Any {
        // kinds 0 and 1: a comic was clicked, otherwise: a page of ranked comics arrived
        when (kind) {
            0, 1 -> {
                val it = payload as ContestMasterData.ContestComic
                val analytics = owner.firebaseAnalytics
                if (owner.sharedPreferences.firstOpen) {
                    analytics.logEvent("first_click_comic_in_contest", null)
                }
                analytics.logEvent("click_comic_in_contest", null)
                owner.selectedComic = it
                owner.openSelectedComic()
            }

            else -> {
                val it = payload as PageResponse<ContestMasterData.ContestComic>
                // The list is re-enabled and the spinner stopped for every page, even an empty
                // one.
                owner.binding.rcvRanking.setEnabled(true)
                owner.binding.rootRefreshLayout.setRefreshing(false)
                // Only a non-empty page grows the shared ranking cache and shows the data view. An
                // empty page leaves the visible views as they were.
                if (it.content.isNotEmpty()) {
                    AppApplication.contestRanking.addAll(it.content)
                    ViewExt.gone(owner.binding.viewEmpty)
                    ViewExt.gone(owner.binding.viewLoading)
                    ViewExt.visible(owner.binding.viewData)
                }
            }
        }
        return Unit
    }
}
