package app.comic.contest

import android.animation.AnimatorSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseProfileBinding

/**
 * Holds a BaseProfileBinding row for ContestComicAdapter and exposes its rowprofileTitle, line1
 * and line2 views. It also keeps an AnimatorSet slot that the adapter cancels and clears before
 * binding a real comic.
 */
class ContestLoadingViewHolder(binding: BaseProfileBinding) : RecyclerView.ViewHolder(binding.root) {
    val binding: BaseProfileBinding

    val loadingLayout: ConstraintLayout

    val slidingImage: View

    val slidingText: View

    var animator: AnimatorSet? = null

    init {
        this.binding = binding
        this.loadingLayout = binding.rowprofileTitle
        this.slidingImage = binding.line1
        this.slidingText = binding.line2
    }
}
