/*
 * Asks a subclass for more items as a linear RecyclerView list scrolls near its end, unless it
 * reports loading or last page.
 */
package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Fires within 10 items of the end, e.g. 5 visible from position 86 of 100 gives 91 >= 90;
        // -1 means nothing is laid out. isLoading must turn true during loadMore, or each further
        // scroll calls it again.
        if (!isLoading() && !isLastPage() && visibleItemCount + firstVisibleItemPosition >= totalItemCount - 10 && firstVisibleItemPosition >= 0) {
            loadMore()
        }
    }

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMore()
}
