/*
 * Refreshes and updates the ranking screen. onRefresh reloads the ranking, kind 1 toggles a like
 * by comic id, and any other kind reloads the user's own comics.
 */
package app.contest

import com.ralledor.comiforge.AppApplication
import consumer.ContestConsumer
import refresh.ContestRefreshAction

class ContestRankingRefresher(
    val owner: ContestFragment,
    val kind: Int
) : ContestRefreshAction, ContestConsumer {
    override fun onRefresh() {
        owner.binding.rcvRanking.setEnabled(false)
        // A ranking refresh always restarts at page 1 with 20 comics, whatever count was loaded
        // before.
        owner.viewModel.loadRankingComics(1, 20)
        AppApplication.contestRanking.clear()
    }

    override fun accept(payload: Any?) {
        when (kind) {
            1 -> {
                // Toggle the like state of the comic with the given id
                val rankingAdapter = owner.contestRankingItemAdapter
                val id = payload as Int
                val items = rankingAdapter.items
                val index = items.indexOfFirst { it.id == id }
                // Example: an unliked comic with 5 likes becomes liked with 6, and a second toggle
                // returns it to 5. An id not in the list changes no ranking row.
                if (index != -1) {
                    val comic = items[index]
                    comic.likedByCurrentUser = !comic.likedByCurrentUser
                    if (comic.likedByCurrentUser) {
                        comic.likes = comic.likes + 1
                    } else {
                        comic.likes = comic.likes - 1
                    }
                    items[index] = comic
                    rankingAdapter.notifyItemChanged(index)
                }
                // The my-comics adapter is updated for the same id even when the ranking does not
                // contain it.
                owner.contestMyComicsItemAdapter.updateLike((payload as Int).toInt())
            }

            else -> {
                owner.loadMyComics()
            }
        }
    }
}
