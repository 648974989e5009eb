// Stand-in: a library's animated touch holder named by the library branches of
// app/ui/listener/WidgetTouchListener and app/animation/SwitchAnimatorListener (R8 merged the
// library's own lambdas into the app's groups; no app code builds those branches). Only the members
// they use.
// Kept: the library type behind it is known only by R8's merged shape; no public class identified.
package anim

import android.animation.Animator

class AnimatedSheetHolder {
    var lastTapTime: Long = 0L
    var pressed: Boolean = false
    var animator: Animator? = null

    fun onTap() {}

    fun resetState() {}
}
