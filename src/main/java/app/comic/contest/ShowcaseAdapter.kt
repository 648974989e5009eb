/*
 * RecyclerView adapter that shows four placeholder rows until showcases is filled, then one row
 * per showcase. Every row uses LoadingViewHolder. Binding a real item stops the holder's
 * placeholder animation and swaps the loading layout for the plan layout. Taps go to
 * ItemClickListener along with this adapter.
 */
package app.comic.contest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contest.ItemClickListener
import app.databinding.BaseProfileBinding
import app.runner.TaskRunnable
import app.util.media.ImageLoader
import androidx.databinding.DataBindingUtil
import app.util.ViewExt
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.MasterData

class ShowcaseAdapter(val onShowcaseClick: (Any?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val showcases = ArrayList<Any>()

    override fun getItemCount(): Int {
        return if (showcases.size > 0) showcases.size else 4 // Return 4 for loading state
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns LoadingViewHolder.
        val vh = holder as LoadingViewHolder
        if (showcases.size > position) {
            // Every item must be a ComicShowcase; any other type in showcases throws here.
            val showcase = showcases[position] as MasterData.ComicShowcase
            val index = position + 1

            val u = vh.binding
            vh.loadingAnimator?.cancel()
            vh.loadingAnimator = null
            // Only the exact model string Pro gets the crown; every other value, including null,
            // gets the free tag.
            if (showcase.model == "Pro") {
                u.profileImage.setImageResource(R.drawable.ic_crown)
            }else {
                u.profileImage.setImageResource(R.drawable.ic_free_tag)
            }
            ViewExt.gone(u.rowprofileTitle)
            ViewExt.visible(u.rowplan)
            u.verified.text = showcase.comicName

            // Episode labels are 1-based: position 0 shows Ep1.
            u.profileTitle.text = "Ep$index"
            u.name.text = "${showcase.views}"
            ImageLoader.get().load(showcase.bannerImage).placeholder(R.drawable.image_placeholder).into(u.downIcon,null)
            vh.itemView.setOnClickListener(ItemClickListener(position, 7,this))
        } else {

            // Placeholder rows post TaskRunnable to the loading layout instead of binding data.
            vh.loadingLayout.post(TaskRunnable(9, vh))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: BaseProfileBinding = DataBindingUtil.inflate(inflater, 2131558480, parent, false)
        return LoadingViewHolder(binding)
    }
}
