package app.comiclist

import androidx.recyclerview.widget.RecyclerView

/**
 * Row of the history and drafts lists (item_comic); binding holds the row's views.
 */
class ComicListHolder(val binding: ComicItemBinding) : RecyclerView.ViewHolder(binding.root)
