package binding

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.ralledor.comiforge.uiv2.viewpager.CornerImageView

/** The views of one home banner page (layout item_image_banner): the root and its image. */
class ItemBinding(private val rootView: RelativeLayout, val image: CornerImageView) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
