package app.comic.contest

import android.animation.AnimatorSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SummaryBinding

/**
 * Holds a SummaryBinding row for TagAdapter, exposing mFirstRow as loadingLayout, which the
 * adapter hides for real tags and posts its placeholder task on, and mRoot as slidingView. The
 * AnimatorSet slot is cancelled and cleared by the adapter before each real bind.
 */
class TagLoadingViewHolder(binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root) {
    val binding: SummaryBinding

    val loadingLayout: LinearLayout

    val slidingView: View

    var animator: AnimatorSet? = null

    init {
        this.binding = binding
        this.loadingLayout = binding.mFirstRow
        this.slidingView = binding.mRoot
    }
}
