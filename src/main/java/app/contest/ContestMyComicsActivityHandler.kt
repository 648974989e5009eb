/*
 * Handles two kinds of contest events for the my-comics activity, picked by kind. Kind 0 takes a
 * clicked comic: it logs analytics, records the comic as selected, and either opens it or shows an
 * interstitial. Any other kind takes a loaded page: it stops the refresh spinner and adds the
 * page's comics to the shared cache and to the adapter.
 */
package app.contest

import ads2.InterstitialAdManager
import app.databinding.RefreshListBinding
import callback.AdCallback
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic
import com.ralledor.comiforge.data.response.PageResponse
import com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity

class ContestMyComicsActivityHandler(private val activity: ContestMyComicsActivity, parameter: Int) :
    AdCallback {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val comic = p1 as ContestComic
                val firebaseActivity = activity.firebaseAnalytics
                if (activity.sharedPreferences.firstOpen) {
                    firebaseActivity.logEvent("first_click_comic_in_contest", null)
                }
                firebaseActivity.logEvent("click_comic_in_contest", null)

                // Recorded before branching, so the comic is stored whether it opens now or the
                // interstitial is shown instead.
                activity.selectedComic = comic

                // An interstitial is shown on every second click while the session limit allows it
                if (activity.sharedPreferences.numberInterAdsOnSession < activity.sharedPreferences.maxnumInterAdsOnSession) {
                    val pageIndex = activity.pageIndex
                    if (pageIndex % 2 != 1 || AppApplication.isPremium || InterstitialAdManager.loadedAd == null) {
                        activity.openSelectedComic()
                    } else {
                        val numberInterAdsOnSession =
                            activity.sharedPreferences.numberInterAdsOnSession
                        // The session count rises only when an ad is shown, so once it reaches
                        // maxnumInterAdsOnSession every click opens directly.
                        activity.sharedPreferences.numberInterAdsOnSession = 1 + numberInterAdsOnSession
                        activity.interstitialAdManager.showAd()
                    }
                } else {
                    activity.openSelectedComic()
                }
                // pageIndex rises on every click, whichever path ran, so its parity alternates.
                // With 0 the comic opens and the index becomes 1; on the next click, with an ad
                // loaded and the limit not reached, the ad shows, is counted, and the index
                // becomes 2.
                activity.pageIndex = 1 + activity.pageIndex
                Unit
            }

            else -> {
                val pageResponse = p1 as PageResponse<ContestComic>
                // The loading flag and spinner are reset first, so they clear even when the
                // adapter is not updated below.
                activity.loaded = false
                (activity.binding as RefreshListBinding).refreshLayout.isRefreshing = false

                // The page is always appended to the application-wide cache; the adapter changes
                // only when the master data has a contest.
                val adapterComics = AppApplication.contestMyComics
                adapterComics.addAll(pageResponse.content)
                if (AppApplication.contestMasterData?.contest != null) {
                    val adapter = activity.contestMyComicsItemAdapter
                    if (adapter.comics.size == 0) {
                        // An empty adapter takes the whole cache through setItems in top-ranked
                        // mode, which sorts and copies it.
                        adapter.setItems(adapterComics, true, activity.keyAdsManager)
                    } else {
                        val newComics = pageResponse.content
                        val startIndex = adapter.comics.size
                        // Later pages are appended at the end as copies with blanked prompts,
                        // unsorted, and only the new range is announced. For example, 20 rows plus
                        // a 10-comic page inserts positions 20 to 29.
                        adapter.comics.addAll(newComics.map { it.copy().apply { comic.prompt = "" } })
                        adapter.notifyItemRangeInserted(startIndex, newComics.size)
                    }
                }
                Unit
            }
        }
    }
    /**
     * Chooses the branch of invoke: 0 for a comic click, any other value for a loaded page.
     */
    private val kind: Int = parameter

}
