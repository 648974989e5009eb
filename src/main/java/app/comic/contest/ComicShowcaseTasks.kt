package app.comic.contest

import com.ralledor.comiforge.ui.home.ComicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The view count task of a comic page: kind 2 counts a view of the script of this id, kind 3 a
 * view of the showcase of this id.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ComicShowcaseTask(
    model: ComicViewModel,
    id: Int,
    completion: Continuation<*>?,
    kind: Int
): suspend CoroutineScope.() -> Unit = {
    if (kind == 2) model.increaseComicViews(id) else model.increaseShowcaseViews(id)
}
