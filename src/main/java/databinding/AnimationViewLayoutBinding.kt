/*
 * Inflates animation_view_layout and holds its root and Lottie animation view; inflate builds the
 * view detached, adds it to parent only on request, then finds the animation view under it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.ralledor.comiforge.R

/** View binding of animation_view_layout (a layout outside data binding). */
class AnimationViewLayoutBinding private constructor(
    private val rootView: View,
    val animationView: LottieAnimationView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AnimationViewLayoutBinding {
            val root = inflater.inflate(R.layout.animation_view_layout, parent, false)
            if (attachToParent) parent?.addView(root)
            // The !! makes a layout without animation_view fail here with a NullPointerException.
            return AnimationViewLayoutBinding(root, root.findViewById<LottieAnimationView>(R.id.animation_view)!!)
        }
    }
}
