package com.ironsource

import android.view.animation.Animation
import app.subs.SubscriptionFragment
import app.util.ViewExt

/**
 * Runnables posted by several callers (R8 grouped them into one class placed in this package).
 * [kind] picks the work and [target] must be the type that kind casts to.
 *
 * Kind 26: shows the subscription popup's close button with the given fade-in animation.
 * Kinds 22 and 24 are the media and messaging libraries' own runnables; no app code posts them, and
 * they do nothing here.
 */
class J_2(val target: Any?, val kind: Int, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                val fragment = target as SubscriptionFragment
                ViewExt.visible(fragment.binding.btnClose)
                fragment.binding.btnClose.startAnimation(argument as Animation)
            }
        }
    }
}
