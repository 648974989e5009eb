/*
 * Handles touches for one of three targets picked by mode: a comic view whose scroll view may
 * intercept only touches inside its prompt card, a view holder whose video controls are shown and
 * a delayed task posted, and a sheet holder that counts taps on release. The target is cast to the
 * mode's type on each touch, so a mismatched pair throws.
 */
package app.ui.listener

import android.os.Handler
import app.comic.ui.videoControls
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.comic.ui.ComicViewHolder
import app.runner.TaskRunnable
import anim.AnimatedSheetHolder
import app.util.ViewExt
import com.ralledor.comiforge.ui.widget.WidgetComicView

class WidgetTouchListener(
    private val mode: Int,
    private val target: Any

) : View.OnTouchListener {
    /**
     * Held per listener, so clearing it cancels only this listener's pending post.
     */
    private val hideHandler = Handler(Looper.getMainLooper())

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (mode) {
            0 -> {
                val comicView = target as WidgetComicView
                val footer = comicView.binding.cardPrompt
                val scrollView = comicView.binding.contentScroll
                val coordinates = intArrayOf(0, 0)
                footer.getLocationOnScreen(coordinates)
                val x = coordinates[0]
                val y = coordinates[1]
                // Inside the prompt card the scroll view may intercept touches; elsewhere it may not
                event!!.let {
                    // Both sides are screen coordinates; for example, a card at (100, 800) sized
                    // 500x200 contains a touch at (300, 900).
                    if (it.rawX >= x && it.rawX <= x + footer.width && it.rawY >= y && it.rawY <= y + footer.height) {
                        scrollView.requestDisallowInterceptTouchEvent(false)
                    } else {
                        scrollView.requestDisallowInterceptTouchEvent(true)
                        // Consumes touches outside the card.
                        return true
                    }
                }
            }

            1 -> {
                val comicHolder = target as ComicViewHolder
                val footer = comicHolder.binding.videoControls
                ViewExt.visible(footer)
                // Every touch posts another delayed task after 3000 ms; an earlier pending post is
                // cancelled first.
                hideHandler.removeCallbacksAndMessages(null)
                hideHandler.postDelayed(TaskRunnable(5, comicHolder), 3000)
            }

            else -> {
                val holder = target as AnimatedSheetHolder
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // Taps further apart than 300 ms clear the pressed state first
                    val timeDiff = System.currentTimeMillis() - holder.lastTapTime
                    // A negative gap, from a clock set back, also resets the pressed state.
                    if (timeDiff < 0 || timeDiff > 300) {
                        holder.pressed = false
                    }
                    holder.onTap()
                    holder.pressed = true
                    holder.lastTapTime = System.currentTimeMillis()
                }
            }
        }
        // Unconsumed, so the view's own handling still runs.
        return false
    }
}
