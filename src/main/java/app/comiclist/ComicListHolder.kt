package app.comiclist

import androidx.recyclerview.widget.RecyclerView
import binding.ItemBinding

/**
 * Row of the history and drafts lists (item_comic); binding holds the row's views.
 */
class ComicListHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
