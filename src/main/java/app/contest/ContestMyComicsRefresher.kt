package app.contest

import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineLauncher
import refresh.ContestRefreshAction
import consumer.ContestConsumer
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity

/**
 * Reloads the user's contest comics and forwards like changes to the adapter.
 */
class ContestMyComicsRefresher(private val activity: ContestMyComicsActivity) :
    ContestRefreshAction, ContestConsumer {

    override fun refresh() {
        val contestViewModel = activity.getViewModel() as ContestViewModel
        val appApplicationobject = AppApplication.myContestComics

        // The list size is read here, before the clear below, so the load receives the count held
        // before refresh.
        CoroutineLauncher.launch(
            contestViewModel.viewModelScope,
            null,
            LoadContestMyComicsPage(contestViewModel, 1, appApplicationobject.size, null),
            3
        )

        appApplicationobject.clear()

    }

    /**
     * Expects an Int comic id. Any other type fails the cast.
     */
    override fun accept(contestComicId: Any) {
        val adapter = activity.contestMyComicsItemAdapter
        adapter.updateLike(contestComicId as Int)
    }


}
