package observer

import androidx.recyclerview.widget.RecyclerView
import indicator.DotsIndicatorHelper

/**
 * Watches a pager's adapter and redraws the dots whenever its pages change. [kind] tells the
 * observers apart (1: the dots of a DotsIndicatorHelper).
 */
class AdapterObserver(val kind: Int, private val helper: DotsIndicatorHelper) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        helper.refresh()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        helper.refresh()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        helper.refresh()
    }
}
