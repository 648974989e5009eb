package app.home

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterItemBindingBase

/** One news row of the news list (HomeAdapter, news mode). */
class NewsViewHolder(val binding: FooterItemBindingBase) : RecyclerView.ViewHolder(binding.root)
