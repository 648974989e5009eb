package app.contest

import androidx.lifecycle.viewModelScope
import com.ralledor.comiforge.AppApplication
import consumer.ContestConsumer
import kotlinx.coroutines.launch
import refresh.ContestRefreshAction

class ContestNewComicsRefresher(
    val owner: ContestNewComicsFragment,
    val kind: Int
) : ContestRefreshAction, ContestConsumer {
    override fun onRefresh() {
        owner.binding.recyclerView.setEnabled(false)
        val viewModel = owner.viewModel
        // The count is read before the list is cleared below, and is at least a page: with 40
        // comics loaded, page 1 is requested with 40 items.
        val size = maxOf(AppApplication.contestNewComics.size, ContestMyComicsScrollListener.PAGE_SIZE)
        // Reload the first page with as many comics as were loaded before
        viewModel.viewModelScope.launch {
            viewModel.fetchNewComics(1, size)
        }
        AppApplication.contestNewComics.clear()
        // The rows shown go too, so the reloaded page replaces them rather than following them.
        owner.contestNewComicItemAdapter.setItems(AppApplication.contestNewComics, owner.keyAdsManager)
    }

    override fun accept(payload: Any?) {
        when (kind) {
            1 -> {
                // Toggle the like state of the comic with the given id
                val adapter = owner.contestNewComicItemAdapter
                val id = payload as Int
                val items = adapter.comics
                val index = items.indexOfFirst { it.id == id }
                // An id that is not in the adapter is ignored.
                if (index != -1) {
                    val comic = items[index]
                    // The count follows the new state: one is added when now liked and one is
                    // taken away when unliked.
                    comic.likedByCurrentUser = !comic.likedByCurrentUser
                    if (comic.likedByCurrentUser) {
                        comic.likes = comic.likes + 1
                    } else {
                        comic.likes = comic.likes - 1
                    }
                    items[index] = comic
                    adapter.notifyItemChanged(index)
                }
            }

            else -> {
                // Kind 2 rebinds the adapter to the shared session list.
                owner.contestNewComicItemAdapter.setItems(AppApplication.contestNewComics, owner.keyAdsManager)
            }
        }
    }
}
