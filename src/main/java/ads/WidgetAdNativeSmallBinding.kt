/*
 * Wraps the inflated widget_ad_native_small layout so code reaches its ad frame as a typed field.
 * The only way to build one is inflate, which looks up the frame once and fails at once if the
 * layout lacks it.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.ralledor.comiforge.R

/** The views of widget_ad_native_small: the frame a small native ad is shown in. */
class WidgetAdNativeSmallBinding private constructor(
    private val rootView: FrameLayout,
    val adNativeSmallFrame: FrameLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root is inflated against parent but never attached by the inflater, so it still gets
         * the parent's layout params. It is added by hand only when attachToParent is true and
         * parent is not null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WidgetAdNativeSmallBinding {
            val root = inflater.inflate(R.layout.widget_ad_native_small, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            // The !! throws a NullPointerException when the layout has no ad_native_small_frame,
            // before any binding exists.
            return WidgetAdNativeSmallBinding(root, root.findViewById<FrameLayout>(R.id.ad_native_small_frame)!!)
        }
    }
}
