package app.comic.contest

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentItemBindingBase

/** One standalone showcase tile of ComicShowcaseAdapter. */
class DownloadProgressModel(val binding: ContentItemBindingBase) : RecyclerView.ViewHolder(binding.root)
