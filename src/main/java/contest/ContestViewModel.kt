package contest

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contest.ContestRankingLoader
import app.contest.LoadContestMyComicsPage
import app.contest.LoadContestNewComicsPage
import app.ui.base.BaseViewModel
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic
import com.ralledor.comiforge.data.response.PageResponse
import kotlinx.coroutines.launch

/**
 * The contest screens' view model: each paged list (rankings, new comics, the user's comics) is
 * published page by page to its LiveData, and likes go to the backend.
 */
class ContestViewModel : BaseViewModel() {
    /** Pages of the contest ranking. */
    val rankingsLiveData = MutableLiveData<PageResponse<ContestComic>>()

    /** Pages of the contest's newest comics. */
    val newComicsLiveData = MutableLiveData<PageResponse<ContestComic>>()

    /** Pages of the current user's contest comics. */
    val myComicsLiveData = MutableLiveData<PageResponse<ContestComic>>()

    fun loadRankingComics(page: Int, size: Int) {
        viewModelScope.launch { ContestRankingLoader(this@ContestViewModel, page, size).load() }
    }

    suspend fun fetchNewComics(page: Int, size: Int) {
        LoadContestNewComicsPage(this, page, size)()
    }

    fun loadNewComics(page: Int, size: Int) {
        viewModelScope.launch { fetchNewComics(page, size) }
    }

    fun loadMyComics(page: Int, size: Int) {
        viewModelScope.launch { LoadContestMyComicsPage(this@ContestViewModel, page, size)() }
    }

    /**
     * Likes or unlikes a contest comic. Event 68 carries the comic's id to every contest list, which
     * flips its like state and moves its count by one.
     */
    fun toggleLikeContest(contestComicId: Int) {
        val contest = AppApplication.contestMasterData?.contest ?: return
        AnalyticsTracker.post(68, contestComicId)
        viewModelScope.launch { apiRepository.toggleLikeComic(contest.id, contestComicId) }
    }
}
