package R

import android.view.View
import android.view.ViewGroup

// Yields every descendant view, depth-first, each before its own children.
fun ViewGroup.childViewsSequence(): Sequence<View> = sequence {
    // Recursion is lazy: nothing is walked until the sequence is iterated.
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        yield(child)
        if (child is ViewGroup) {
            yieldAll(child.childViewsSequence())
        }
    }
}
