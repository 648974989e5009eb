package app.comic.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextCardBinding

/** A row of the prompt suggestion list (item_prompt_suggestion). */
class SuggestionViewHolder(val binding: TextCardBinding) : RecyclerView.ViewHolder(binding.root)
