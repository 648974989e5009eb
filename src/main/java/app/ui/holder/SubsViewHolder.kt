package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SubsItemHolder

/** The holder of one lightning pack row of the generation packs list. */
class SubsViewHolder(view: SubsItemHolder) : RecyclerView.ViewHolder(view)
