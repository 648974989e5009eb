package app.animation

import android.view.View
import android.view.animation.Animation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Plays a hint animation on a view (BackgroundTaskCoroutine's create and showcase hints launch it
 * off the main thread): the view is shown and the animation started on the main thread.
 */
class TimelineLayoutManager(
    private val view: View,
    private val animation: Animation,
    completion: Continuation<*>?,
    private val kind: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            view.visibility = View.VISIBLE
            view.startAnimation(animation)
        }
    }
}
