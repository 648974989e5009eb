/*
 * Runs one of several animation reactions, chosen by the integer kind fixed at construction. The
 * single stored target is cast to whatever type that kind's branch expects. A target that does not
 * match its kind throws ClassCastException only when the callback fires, not when the listener is
 * built. Every kind reacts at animation end. Start and cancel add work only for kinds 1 and 6, and
 * other kinds fall back to the adapter's empty defaults.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.ActionBarOverlayLayout
import anim.AnimatedSheetHolder
import app.comic.ui.ComicViewHolder
import app.dispatch2.ProgressCallback
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import drawable.TintableView
import holder.ViewHolderWrapper
import tint.TintUtils
import translation.TranslationSheet

// One listener type for several animations; [kind] selects the reaction and [target] is the object it acts on.
class SwitchAnimatorListener(
    val kind: Int,
    val target: Any
) : AnimatorListenerAdapter() {

    /**
     * Any kind without its own branch, such as 9 or -1, reaches the else branch, which requires an
     * AnimatedSheetHolder target.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (target as AnimationCallback).onAnimationFinished()
                // Once detached, later runs of the same animator no longer notify this callback.
                animation.removeListener(this)
            }

            5 -> {
                // Kind 5 needs the wrapped holder itself to implement ProgressCallback.
                val callback = (target as ViewHolderWrapper).holder as ProgressCallback
                callback.onComplete()
            }

            4 -> {
                val behavior = target as BottomSheetBehavior<*>
                behavior.J(BottomSheetBehavior.STATE_HIDDEN)
                // The checks cover both an unset U and a reference whose object is gone, so layout
                // is requested only on a live object.
                if (behavior.U != null && behavior.U!!.get() != null) {
                    behavior.U!!.get().requestLayout()
                }
            }

            8 -> {
                val behavior = target as SideSheetBehavior<*>
                behavior.x(5)
                // Same guard as kind 4: layout is requested only while p still yields an object.
                if (behavior.p != null && behavior.p!!.get() != null) {
                    behavior.p!!.get().requestLayout()
                }
            }

            3 -> {
                (target as HideBottomViewOnScrollBehavior<*>).h = null
            }

            1 -> {
                val tintable = target as TintableView
                // Iterates a snapshot copy, so applying a tint cannot disturb the loop even if it
                // alters tints. Entries without a color state list are skipped.
                val entries = ArrayList(tintable.tints)
                for (index in 0 until entries.size) {
                    val colorStateList = entries[index].state.colorStateList
                    if (colorStateList != null) {
                        TintUtils.applyTint(tintable, colorStateList)
                    }
                }
            }

            6 -> {
                val layout = target as ActionBarOverlayLayout
                // Cancel repeats this reset, so w and k are cleared whether the animation ends
                // normally or is cancelled.
                layout.w = null
                layout.k = false
            }

            // Chains animations, so the holder's set starts only after this one finishes.
            2 -> {
                (target as ComicViewHolder).animatorSet.start()
            }

            7 -> {
                val translationSheet = target as TranslationSheet
                // Puts the sheet view back at zero translation and keeps the sheet's own offset at
                // zero to match.
                translationSheet.sheetView.setTranslationY(0.0f)
                translationSheet.setOffset(0.0f)
            }

            else -> {
                val holder = target as AnimatedSheetHolder
                holder.resetState()
                // State is reset before restarting. A null animator throws here.
                holder.animator!!.start()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            6 -> {
                val layout = target as ActionBarOverlayLayout
                layout.w = null
                layout.k = false
            }

            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> {
                val tintable = target as TintableView
                val entries = ArrayList(tintable.tints)
                for (index in 0 until entries.size) {
                    val state = entries[index].state
                    val colorStateList = state.colorStateList
                    if (colorStateList != null) {
                        // Resolves the single color for the entry's state set, falling back to the
                        // default color when no state matches.
                        val color = colorStateList.getColorForState(state.stateSet, colorStateList.defaultColor)
                        TintUtils.applyTintColor(tintable, color)
                    }
                }
            }

            else -> super.onAnimationStart(animation)
        }
    }
}
