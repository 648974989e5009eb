/*
 * Shows comic showcase entries in a RecyclerView, each row with the comic name, its view count, an
 * icon chosen by model and a banner image loaded through Picasso. setItems replaces the adapter's
 * own list and redraws every row. onBindViewHolder reads that list by position and leaves
 * positions past its end unbound, so the filler rows reported by getItemCount stay empty.
 */
package app.comic.contest

import com.squareup.picasso.Picasso
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contest.ItemClickListener
import app.databinding.ContentItemBindingBase
import com.ralledor.comiforge.data.model.general.MasterData

class ComicShowcaseAdapter(val clickListener: (Any?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<MasterData.ComicShowcase>()

    /**
     * The entries are copied into the adapter's own list, so later adding or removing on the
     * caller's list does not change the rows.
     */
    fun setItems(inputs: ArrayList<MasterData.ComicShowcase>) {
        items.clear()
        items.addAll(inputs)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ContentItemBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context), 2131558481, parent, false)
        return DownloadProgressModel(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // While items is empty, getItemCount still reports 2 rows, so positions 0 and 1 reach this
        // check and are left unbound.
        if (items.size > position) {
            val item = items[position]

            val binding = (holder as DownloadProgressModel).binding
            val nameView = binding.nameView
            val iconView = binding.iconView

            nameView.text = item.comicName
            binding.titleView.text = item.views.toString()
            // This is an exact, case-sensitive match: any other model value, including null, gets
            // the second icon.
            if (item.model == "Pro") {
                iconView.setImageResource(2131231305)
            }
            else {
                iconView.setImageResource(2131231289)
            }
            // The placeholder shows until the banner finishes loading, and the null callback means
            // a load result is not reported back here.
            val request = Picasso.get().load(item.bannerImage)
            request.placeholder(2131231060)
            request.into(binding.badgeView, null)

            // A new listener is set on each bind, so it carries the position of the row's current
            // item.
            holder.itemView.setOnClickListener(ItemClickListener(position, 8, this))

        }
    }

    // While no items are loaded, two empty rows are shown.
    override fun getItemCount(): Int {
        return if (items.size > 0) items.size else 2
    }
}
