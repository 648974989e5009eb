package app.comic.contest

import com.ralledor.comiforge.ui.home.ComicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A task on a comic page, told apart by kind. 1: ContestLoader's like button, (id, order) = (the
 * contest's id, the contest comic's id): the like is toggled on the server. Other kinds: the
 * pictures of the scene of this order in the comic of this id are drawn again, then polled until
 * they are done.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SceneRegenerationTask(
    model: ComicViewModel,
    id: Int,
    order: Int,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    if (kind == 1) model.toggleLike(id, order) else model.regenerateSceneImage(id, order)
}
