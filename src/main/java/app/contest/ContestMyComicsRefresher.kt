package app.contest

import androidx.lifecycle.viewModelScope
import refresh.ContestRefreshAction
import consumer.ContestConsumer
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity

/**
 * Reloads the user's contest comics and forwards like changes to the adapter.
 */
class ContestMyComicsRefresher(private val activity: ContestMyComicsActivity) :
    ContestRefreshAction, ContestConsumer {

    override fun onRefresh() {
        val contestViewModel = activity.viewModel
        val appApplicationobject = AppApplication.contestMyComics

        // The list size is read here, before the clear below, so the load receives the count held
        // before refresh, or a page when none was.
        contestViewModel.loadMyComics(1, maxOf(appApplicationobject.size, ContestMyComicsScrollListener.PAGE_SIZE))

        appApplicationobject.clear()

        // The rows shown go too, so the reloaded page replaces them rather than following them.
        activity.contestMyComicsItemAdapter.setItems(appApplicationobject, true, activity.keyAdsManager)
    }

    /**
     * Expects an Int comic id. Any other type fails the cast.
     */
    override fun accept(contestComicId: Any?) {
        val adapter = activity.contestMyComicsItemAdapter
        adapter.updateLike(contestComicId as Int)
    }


}
