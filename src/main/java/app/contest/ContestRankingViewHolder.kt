/*
 * Wraps a row's binding and exposes its rowLayout as bgView, the view that ContestRankingAdapter
 * highlights or clears by position.
 */
package app.contest

import app.databinding.DetailItemBindingBase
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

class ContestRankingViewHolder(
    val binding: DetailItemBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    val bgView: RelativeLayout = binding.rowLayout

}
