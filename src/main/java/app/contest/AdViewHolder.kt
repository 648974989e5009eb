package app.contest

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailItemBindingBase

class AdViewHolder(
    val binding: DetailItemBindingBase
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is the same view as binding.frameLayout, captured when the holder is constructed.
     */
    val adFrame: FrameLayout = binding.frameLayout
}
