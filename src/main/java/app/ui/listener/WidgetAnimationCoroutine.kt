package app.ui.listener

import android.view.animation.Animation
import com.ralledor.comiforge.ui.widget.WidgetComicView
import kotlinx.coroutines.CoroutineScope

/** Starts an animation on the comic widget (ComicTaskCoroutine kind 0 runs it on the main dispatcher). */
class WidgetAnimationCoroutine(
    private val widget: WidgetComicView,
    private val animation: Animation,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        widget.startAnimation(animation)
    }
}
