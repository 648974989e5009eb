/*
 * When run, makes the comic view's native ads container visible, then starts the given animation
 * on it.
 */
package app.ui.listener

import android.view.animation.Animation
import com.ralledor.comiforge.ui.widget.viewNativeAds
import app.util.ViewExt
import com.ralledor.comiforge.ui.widget.WidgetComicView

class NativeAdsRevealRunnable(
    private val view: WidgetComicView,
    private val animation: Animation,
    private val mode: Int
) : Runnable {
    override fun run() {
        // Mode 0 and any other mode take the same two steps.
        when (mode) {
            0 -> {
                ViewExt.visible(view.binding.viewNativeAds)
                view.binding.viewNativeAds.startAnimation(animation)
            }
            else -> {
                ViewExt.visible(view.binding.viewNativeAds)
                view.binding.viewNativeAds.startAnimation(animation)
            }
        }
    }
}
