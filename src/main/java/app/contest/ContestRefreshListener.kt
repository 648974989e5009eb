package app.contest

import refresh.ContestRefreshAction
import consumer.ContestConsumer
import com.ralledor.comiforge.AppApplication
import contest.ContestViewModel
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity

class ContestRefreshListener(
    val activity: ContestRankingsActivity
) : ContestRefreshAction,
    ContestConsumer {

    override fun onRefresh() {
        val viewModel = activity.viewModel as ContestViewModel
        val list = AppApplication.contestRanking
        // The size is read before the clear, and is at least a page. For example, with 40 cached
        // comics, loadComics receives 1 and 40.
        viewModel.loadRankingComics(
            1,
            maxOf(list.size, ContestMyComicsScrollListener.PAGE_SIZE)
        )
        list.clear()
        // The rows shown go too, so the reloaded page replaces them rather than following them.
        activity.contestMyComicsItemAdapter.setItems(list, true, activity.keyAdsManager)
    }

    override fun accept(value: Any?) {
        // The cast throws unless value is an Int.
        activity.contestMyComicsItemAdapter.updateLike(value as Int)
    }

}
