package app.comic.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextCardBinding

/** One prompt suggestion of the create screen (HomeAdapter, suggestion mode). */
class SuggestionViewHolder(val binding: TextCardBinding) : RecyclerView.ViewHolder(binding.root)
