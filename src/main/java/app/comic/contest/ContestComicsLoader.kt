/*
 * Refreshes the app-wide contest comic lists for the current contest. It fetches the first page of
 * 20 new comics and of the user's own comics, replaces AppApplication.contestNewComics and
 * contestMyComics with each response's content, then records analytics event 69. It does nothing
 * if there is no contest master data or no contest.
 */
package app.comic.contest

import analytics.AnalyticsTracker
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.ui.home.ComicViewModel

internal class ContestComicsLoader(private val viewModel: ComicViewModel) {
    internal suspend fun load() {
        val contest: ContestMasterData = AppApplication.contestMasterData ?: return
        contest.contest ?: return
        val repo = viewModel.apiRepository
        val contestId: Int = contest.contest!!.id
        val newResponse = repo.getContestNewComicsPage(contestId, 1, 20)
        // Only code 400 keeps the old list; any other code clears it and loads data.content.
        if (newResponse.code != 400) {
            val list = AppApplication.contestNewComics
            list.clear()
            list.addAll(newResponse.data!!.content)
        }
        val myResponse = repo.getContestMyComicsPage(contestId, 1, 20)
        if (myResponse.code != 400) {
            val list = AppApplication.contestMyComics
            list.clear()
            list.addAll(myResponse.data!!.content)
        }
        // The event is recorded even if both fetches returned 400.
        AnalyticsTracker.track(69, false)
    }
}
