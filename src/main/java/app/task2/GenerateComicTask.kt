/*
 * Asks the API for a full comic for genId and publishes its content to storyData. A skip of 0
 * passes true to genFullComic and leaves loading untouched; any other skip also clears loading. A
 * non-zero code or null content changes nothing.
 */
package app.task2

import com.ralledor.comiforge.data.response.ComicResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GenerateComicTask(private val viewModel: ComicViewModel3, private val genId: Int, continuation: Continuation<*>?, private val skip: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.apiRepository.genFullComic(genId, skip == 0)
        if (response.code == 0) {
            val content = (response.data as ComicResponse?)?.content
            if (content != null) {
                viewModel.storyData.value = content
                if (skip != 0)
                    viewModel.loading.value = false
            }
        }

    }
}
