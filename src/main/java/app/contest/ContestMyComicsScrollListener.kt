package app.contest

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comiclist.ComicHistoryFragment
import app.create.FreeComicCreateFragment
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity
import contest.ContestViewModel

/**
 * Endless scroll of a paged list: when the user scrolls down to the last row and no page is on its
 * way, the next page is requested. mode picks the host: 0 ContestMyComicsActivity, 1
 * ContestNewComicsFragment, 2 ContestRankingsActivity, 3 FreeComicCreateFragment, 4
 * ComicHistoryFragment. The host's loading flag is set here and cleared by the handler that
 * receives the page.
 */
class ContestMyComicsScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val host: Any,
    private val mode: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.itemCount - 1) {
            return
        }
        when (mode) {
            0 -> {
                val activity = host as ContestMyComicsActivity
                val loaded = AppApplication.contestMyComics.size
                if (!activity.loaded && hasNextPage(loaded)) {
                    activity.loaded = true
                    activity.viewModel.loadMyComics(nextPage(loaded), PAGE_SIZE)
                }
            }

            1 -> {
                val fragment = host as ContestNewComicsFragment
                val loaded = AppApplication.contestNewComics.size
                if (!fragment.isLoading && hasNextPage(loaded)) {
                    fragment.isLoading = true
                    (fragment.viewModel as ContestViewModel).loadNewComics(nextPage(loaded), PAGE_SIZE)
                }
            }

            2 -> {
                val activity = host as ContestRankingsActivity
                val loaded = AppApplication.contestRanking.size
                if (!activity.loaded && hasNextPage(loaded)) {
                    activity.loaded = true
                    activity.viewModel.loadRankingComics(nextPage(loaded), PAGE_SIZE)
                }
            }

            3 -> {
                val fragment = host as FreeComicCreateFragment
                if (!fragment.isLoading) {
                    fragment.isLoading = true
                    fragment.viewModel.loadComics(fragment.page++, PAGE_SIZE)
                }
            }

            else -> {
                val fragment = host as ComicHistoryFragment
                if (!fragment.isLoading) {
                    fragment.isLoading = true
                    fragment.viewModel.refreshComics(fragment.viewModel.pageIndex++, PAGE_SIZE)
                }
            }
        }
    }

    /** Pages are full until the last one, so a list whose size is not a whole number of pages is complete. */
    private fun hasNextPage(loaded: Int) = loaded > 0 && loaded % PAGE_SIZE == 0

    private fun nextPage(loaded: Int) = loaded / PAGE_SIZE + 1

    companion object {
        const val PAGE_SIZE = 20
    }
}
