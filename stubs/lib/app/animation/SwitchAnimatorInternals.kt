// Stand-in: library internals named by the library branches of app/animation/SwitchAnimatorListener
// (R8 merged the libraries' own animator listeners into the app's group). The served libraries keep
// these private or obfuscated, and no app code builds these branches. Only the members those use.
// Private state of material behaviors and appcompat's ActionBarOverlayLayout, by obfuscated name.
// Kept: Bottom/SideSheetBehavior's setStateInternal and viewRef are package-private/private, HideBottomViewOnScrollBehavior.currentAnimator private, ActionBarOverlayLayout's top animator and fling flag package-private.
package app.animation

import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior

interface AnimationCallback {
    fun onAnimationFinished()
}

fun BottomSheetBehavior<*>.J(state: Int) {}

/** The behaviors' weak reference to their view. */
class ViewRef(private val view: View?) {
    fun get(): View = view!!
}

val BottomSheetBehavior<*>.U: ViewRef? get() = null

fun SideSheetBehavior<*>.x(state: Int) {}

val SideSheetBehavior<*>.p: ViewRef? get() = null

var HideBottomViewOnScrollBehavior<*>.h: Any?
    get() = null
    set(value) {}

var ActionBarOverlayLayout.w: Any?
    get() = null
    set(value) {}

var ActionBarOverlayLayout.k: Boolean
    get() = false
    set(value) {}
