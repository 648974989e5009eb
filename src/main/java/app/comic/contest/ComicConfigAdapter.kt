/*
 * Binds a list of comic configs to home rows, each showing a horizontal serial showcase strip, a
 * two-row horizontal grid of stand-alone showcases, and, for one row, a native ad. Until
 * comicConfigs is filled, three placeholder rows are bound with empty showcase lists. The list is
 * a public field filled by the caller, who must notify the adapter after changing it.
 */
package app.comic.contest

import app.ui.listener.ComicClickAction
import app.ui.listener.MultiClickListener
import app.tasks.ItemPredicate
import app.databinding.ListBaseBinding
import app.binding.NativeAdBinding
import ads2.NativeAdViews
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.ComicMasterData

class ComicConfigAdapter : RecyclerView.Adapter<ShowcaseViewHolder>() {
    /**
     * Entries are nullable, but binding a filled position asserts non-null, so a null entry throws
     * there.
     */
    @JvmField
    val comicConfigs = ArrayList<ComicMasterData.ComicConfig?>()

    // Three placeholder rows are shown until the configs are loaded
    override fun getItemCount(): Int {
        return if (comicConfigs.size > 0) comicConfigs.size else 3
    }

    override fun onBindViewHolder(holder: ShowcaseViewHolder, position: Int) {
        val recyclerView = holder.showcaseRecycler

        // A position past the end of the list is a placeholder row.
        if (comicConfigs.size > position) {
            val comicConfig = this.comicConfigs[position]!!
            val binding = holder.binding
            // The right panel is hidden when there is no serial config or its showcase list is
            // empty, and nothing here makes it visible again, so a recycled holder keeps it
            // hidden.
            if (comicConfig.serialComicConfig == null || comicConfig.serialComicConfig.comicShowcases.isEmpty()) {
                ViewExt.gone(binding.rightPanel)
            }
            if (comicConfig.serialComicConfig != null) {
                binding.titleText.setText(comicConfig.serialComicConfig.tag.name)
                val listener = ComicClickAction(14, comicConfig)
                val showcaseAdapter = ShowcaseAdapter(listener)
                recyclerView.adapter = showcaseAdapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                val comicShowcases = comicConfig.serialComicConfig.comicShowcases
                // The nested list is replaced in full and the whole nested adapter refreshed.
                showcaseAdapter.showcases.clear()
                showcaseAdapter.showcases.addAll(comicShowcases)
                showcaseAdapter.notifyDataSetChanged()
                binding.rightPanel.setOnClickListener(MultiClickListener(holder, 11, comicConfig))
                ViewExt.visible(recyclerView)
                ViewExt.visible(binding.leftPanel)
            }

            if (comicConfig.standAloneComicConfig != null) {
                val clickListener = ItemPredicate(4)
                val comicShowcaseAdapter = ComicShowcaseAdapter(clickListener)
                binding.secondaryList.adapter = comicShowcaseAdapter
                // With horizontal orientation the span count of 2 means two rows scrolling
                // sideways.
                binding.secondaryList.layoutManager = GridLayoutManager(binding.secondaryList.context, 2, RecyclerView.HORIZONTAL, false)
                comicShowcaseAdapter.setItems(comicConfig.standAloneComicConfig.comicShowcases)
                ViewExt.visible(binding.secondaryList)
            }

            // Only the config whose order is 1 gets the native ad slot, and only for non-premium
            // users. Every other row, premium or not, goes to the else branch. When no ad is
            // loaded yet, the container still goes through ViewExt.visible with nothing added.
            if (comicConfig.order == 1 && !AppApplication.isPremium) {
                val adsContainer = binding.frame
                // Each bind with a loaded ad inflates a new ad view and adds it to the container;
                // views added before stay in place.
                AppApplication.nativeAd?.let { ad ->
                    val nativeAdBinding = NativeAdBinding.inflate(LayoutInflater.from(binding.root.context))
                    NativeAdViews.bindAdView(ad, nativeAdBinding)
                    adsContainer.addView(nativeAdBinding.rootView as NativeAdView)
                }
                ViewExt.visible(adsContainer)
            } else {
                val adsContainer = binding.frame
                ViewExt.gone(adsContainer)
            }
        } else {
            // Placeholder rows get an empty showcase adapter with its own click action and a
            // horizontal layout.
            val clickListener = ItemPredicate(3)
            val showcaseAdapter = ShowcaseAdapter(clickListener)
            recyclerView.adapter = showcaseAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            ViewExt.visible(recyclerView)
        }
    }

    /**
     * Every row inflates the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowcaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ListBaseBinding>(inflater, R.layout.home_repository_view, parent, false)
        return ShowcaseViewHolder(binding)
    }
}
