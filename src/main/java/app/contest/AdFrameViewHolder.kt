/*
 * Holds a contest row binding and its frame, which the adapter shows or hides per row for native
 * ads.
 */
package app.contest

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailItemBindingBase

class AdFrameViewHolder(val binding: DetailItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
    val adFrame: FrameLayout = binding.frameLayout
}
