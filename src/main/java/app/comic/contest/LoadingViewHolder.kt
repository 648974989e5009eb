/*
 * Holds one showcase row: the binding used for real data, the views shown while loading, and the
 * placeholder animator that binding real data cancels.
 */
package app.comic.contest

import android.animation.AnimatorSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseProfileBinding

class LoadingViewHolder(val binding: BaseProfileBinding) : RecyclerView.ViewHolder(binding.root) {
    val loadingLayout: ConstraintLayout = binding.rowprofileTitle
    val slidingImage: View = binding.line1
    val slidingText: View = binding.line2
    var loadingAnimator: AnimatorSet? = null
}
