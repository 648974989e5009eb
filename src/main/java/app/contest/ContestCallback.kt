/*
 * Handles two kinds of event for the contest rankings activity, chosen by mode. Mode 0 receives a
 * clicked ContestComic: it logs analytics, stores the comic on the activity, advances pageIndex,
 * and then either shows an interstitial or opens the comic. Any other mode receives a PageResponse
 * page, adds it to the shared AppApplication.contestRanking cache, and passes it on to the
 * activity's my-comics adapter.
 */
package app.contest

import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic
import com.ralledor.comiforge.data.response.PageResponse
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity
import ads2.InterstitialAdManager

class ContestCallback(
    val activity: ContestRankingsActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {

                data as ContestComic
                val firebaseAnalytics = activity.firebaseAnalytics
                if (activity.sharedPreferences.firstOpen) {
                    firebaseAnalytics.logEvent("first_click_comic_in_contest", null)
                }
                firebaseAnalytics.logEvent("click_comic_in_contest", null)

                activity.selectedComic = data
                // The increment comes before the parity check below. A value of 2 after the
                // increment can show an ad, while 3 opens the comic at once.
                activity.pageIndex++

                if (!AppApplication.isPremium) {

                    InterstitialAdManager.loadedAd?.let {

                        // An ad needs a loaded ad, an even pageIndex and a session count no higher
                        // than the maximum. With a maximum of 3, a count of 3 still passes. When
                        // showAd runs, openComic is not called here.
                        if ((activity.pageIndex % 2 == 0) && activity.sharedPreferences.numberInterAdsOnSession <= activity.sharedPreferences.maxnumInterAdsOnSession) {
                            activity.interstitialAdManager.showAd()
                        } else {
                            activity.openComic()
                        }
                    } ?: let {
                        activity.openComic()
                    }
                } else activity.openComic()
            }
            else -> {
                data as PageResponse<ContestComic>
                activity.loaded = false

                activity.binding.refreshLayout.isRefreshing = false
                val listContest = AppApplication.contestRanking
                listContest.addAll(data.content)
                activity.contestMyComicsItemAdapter.let {
                    // If rows are already shown, only this page is appended. Otherwise the adapter
                    // gets the whole shared list, which already holds this page.
                    if (it.comics.size != 0) {
                        // append the new page and notify only the inserted range
                        val newItems = data.content
                        val comics = it.comics
                        val start = comics.size
                        comics.addAll(newItems.map { it.copy().apply { comic.prompt = "" } })
                        it.notifyItemRangeInserted(start, newItems.size)
                    } else {
                        it.setItems(
                            listContest,
                            true,
                            activity.keyAdsManager
                        )
                    }
                }
            }
        }
    }

}
