/*
 * Wraps a ListBaseBinding row and exposes its listView as a nested RecyclerView. It also offers a
 * static helper that walks a Context's wrapper chain to find the Activity behind it.
 */
package app.comic.contest

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBaseBinding

class ShowcaseViewHolder(
    val binding: ListBaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    val showcaseRecycler: RecyclerView = binding.listView

    companion object {
        // Unwraps context wrappers until an Activity is found
        @JvmStatic
        fun findActivity(context: Context): Activity? {
            if (context is Activity) return context
            // It recurses through baseContext and returns null once it reaches a context that is
            // neither an Activity nor a ContextWrapper.
            return if (context is ContextWrapper) findActivity(context.baseContext)
            else null
        }
    }
}
