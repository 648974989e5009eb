/*
 * Loops a slide of the activity's divider: each pass makes it visible, animates it to targetX over
 * 1500 ms, hands MainThreadRunnable(targetX, 3, activity) to run when the slide ends, then waits.
 */
package app.comic.listeners

import android.view.View
import app.ui.listener.MainThreadRunnable
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.buttonRevealCoroutine(activity: FreeComicCreateActivity, targetX: Int) {
    // Repeats the slide animation every 3 seconds until the scope is cancelled
    while (isActive) {
        val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
        activity.binding.divider.visibility = View.VISIBLE
        activity.binding.divider.animate().translationX(targetX.toFloat()).setDuration(1500)
            .withEndAction(
                MainThreadRunnable(targetX, 3, activity)
            ).start()
        // delay can be cancelled, so cancelling the scope also ends the loop during this wait, not
        // only at the isActive check.
        delay(3000L)
    }
}
