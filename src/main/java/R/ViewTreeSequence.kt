package R

import android.view.View
import android.view.ViewGroup

// Yields this view followed by all of its descendants.
fun View.viewTreeSequence(): Sequence<View> = sequence {
    yield(this@viewTreeSequence)
    if (this@viewTreeSequence is ViewGroup) {
        // Only a ViewGroup adds children; a plain View yields just itself.
        yieldAll(childViewsSequence())
    }
}
