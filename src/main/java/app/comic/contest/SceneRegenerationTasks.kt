package app.comic.contest

import com.ralledor.comiforge.ui.home.ComicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task that draws again the pictures of the scene of this order in the comic of this id
 * (kind 1, the only one), then polls them until they are done.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SceneRegenerationTask(
    model: ComicViewModel,
    id: Int,
    order: Int,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    model.regenerateSceneImage(id, order)
}
