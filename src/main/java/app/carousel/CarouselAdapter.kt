/*
 * Serves a list of image URL strings to a banner pager and shows each one as a rounded image.
 * setData fills items, getItemCount reports the length or a larger count for looping, and each
 * bind maps the pager position back to a real index with BannerUtils.getRealPosition.
 * onCreateViewHolder inflates one layout, wraps it in ItemBinding on an ImageViewHolder and
 * attaches a MultiClickListener to the root. Binding takes the corner radius from the adapter's
 * own ItemListState.spanCount, so the concrete subclass must also implement ItemListState.
 */
package app.carousel

import app.dispatch.BannerBinding
import app.ui.listener.MultiClickListener
import app.ui.list.ImageViewHolder
import app.ui.list.ItemListState
import androidx.viewbinding.ViewBindings
import app.util.media.ImageLoader
import binding.ItemBinding
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zhpan.bannerview.utils.BannerUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.ralledor.comiforge.R
import com.ralledor.comiforge.uiv2.viewpager.CornerImageView

abstract class CarouselAdapter() : BaseBannerAdapter<Any>() {
    /**
     * Must be assigned before setData or any count or bind call, or a lateinit access error is
     * thrown. Entries are typed Any, but onBindViewHolder casts each one to String.
     */
    lateinit var items: ArrayList<Any>
    /**
     * Only affects getItemCount, where it turns on the looping count.
     */
    var loop: Boolean = false

    var listener: BannerBinding? = null

    /** The banner images' URLs, from BannerViewPager.create. */
    override fun setData(data: List<Any>) {
        // Replaces the contents of the existing list in place rather than swapping in the passed
        // list.
        items.clear()
        items.addAll(data)
    }

    // A looping carousel reports a large count so it can keep scrolling
    final override fun getItemCount(): Int {
        // The 1000 only applies with looping on and at least two items. The item index always
        // comes from BannerUtils.getRealPosition with the list size, never from the position directly.
        val list = items
        return if (loop && list.size > 1) 1000 else list.size
    }

    /**
     * Every position returns type 0, so all items share the single layout inflated in
     * onCreateViewHolder.
     */
    final override fun getItemViewType(position: Int): Int {
        BannerUtils.getRealPosition(position, items.size)
        return 0
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Converts the possibly looping adapter position into an index that is valid for items.
        val idx = BannerUtils.getRealPosition(position, items.size)
        holder as ImageViewHolder
        var data = items[idx]
        data = data as String
        val imageView = holder.binding.image
        items.size
        data.let {
            val cornerImageView = imageView as CornerImageView
            // The corner radius comes from spanCount, which fails with a ClassCastException unless
            // this adapter implements ItemListState.
            val roundCorner = (this as ItemListState).spanCount
            cornerImageView.setRoundCorner(roundCorner)
            ImageLoader.get().load(data).into(cornerImageView, null)
        }

    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = layoutInflater.inflate(R.layout.item_image_banner, parent, false)
        val viewselect = R.id.image
        val cornerImageView = ViewBindings.findChildViewById<CornerImageView>(view, viewselect)
        // A layout without the image id fails here with the resource name in the message, not
        // later during binding.
        if (cornerImageView == null) {
            val name = view.resources.getResourceName(viewselect)
            val msg = ("Missing required view with ID: ") + name
            throw NullPointerException(msg)
        }
        // The layout root must be a RelativeLayout, because ItemBinding and ImageViewHolder are
        // both built from it.
        val relativelayout = view as RelativeLayout
        val binding = ItemBinding(relativelayout, cornerImageView)
        val viewHolder = ImageViewHolder(relativelayout)
        SparseArray<Any>()
        viewHolder.binding = binding
        val multiClickListener = MultiClickListener(this, 5, viewHolder)
        view.setOnClickListener(multiClickListener)
        return viewHolder

    }
}
