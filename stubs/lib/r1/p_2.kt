// Stand-in: library internals named by the library branches of app/ui/listener/SwitchClickListener
// (R8 merged the libraries' own click lambdas into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 PlayerControlView and its settings adapters and holders (private there).
// Kept: PlayerControlView's player, settings adapter/window, isFullScreen and their handlers are private in media3-ui.
package r1

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow

class SettingsAdapter {
    @JvmField val e: Array<String?> = arrayOfNulls(2)
}

class p_2(context: Context) : FrameLayout(context) {
    @JvmField var q0: Boolean = false
    @JvmField var p0_3: Any? = null
    @JvmField val l = SettingsAdapter()
    @JvmField val q = PopupWindow()
    @JvmField var F: View? = null
    @JvmField var m: Any? = null
    @JvmField var o: Any? = null

    fun o(fullScreen: Boolean) {}

    fun e(adapter: Any?, anchor: View?) {}

    companion object {
        /** The control view's setPlaybackSpeed (a static helper in the obfuscated library). */
        @JvmStatic
        fun b(view: p_2, speed: Float) {}
    }
}

class f_2(@JvmField val g: p_2)

class k_2(@JvmField val x: p_2) {
    fun b(): Int = -1
}

class u_2 {
    @JvmField val q: Animator = ValueAnimator()
    @JvmField val r: Animator = ValueAnimator()

    fun g() {}
}
