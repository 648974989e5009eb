/*
 * Requests a new image for one scene and, while isGenerating stays true, polls that scene every
 * ten seconds, passing each response to handleSceneResponse, which decides when polling stops.
 * Like toggles for ComicViewModel and ContestViewModel both go through the same toggleLikeComic
 * repository call.
 */
package app.comic.contest

import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.response.BaseResponse
import com.ralledor.comiforge.ui.home.ComicViewModel
import contest.ContestViewModel
import kotlinx.coroutines.delay

suspend fun ComicViewModel.regenerateSceneImage(comicId: Int, order: Int) {
    with(apiRepository) {
        val response = reGenerateSceneImage(comicId, order, AppApplication.isPremium)
        if (response.code == 0) {
            // No polling happens unless isGenerating was set true before this call.
            if (isGenerating) {
                delay(10000)
                var sceneResponse = getComic(comicId, order, AppApplication.isPremium)

                while (true) {
                    handleSceneResponse(sceneResponse)
                    // Only handleSceneResponse, or code elsewhere clearing isGenerating, ends this
                    // loop.
                    if (!isGenerating) break
                    delay(10000)
                    sceneResponse = getComic(comicId, order, AppApplication.isPremium)
                }
            }
        }
    }
}

suspend fun ComicViewModel.toggleLike(comicId: Int, scene: Int) {
    with(apiRepository) {
        toggleLikeComic(comicId, scene)
    }
}

suspend fun ContestViewModel.toggleLikeContest(comicId: Int, scene: Int) {
    with(apiRepository) {
        toggleLikeComic(comicId, scene)
    }
}

/**
 * A 400 sets sceneImageState and stops polling; a finished scene stops polling, is published via
 * progressState and replaces or appends the script entry with its order. Null data or a processing
 * scene leaves isGenerating set, so the caller polls again.
 */
private fun ComicViewModel.handleSceneResponse(response: BaseResponse<ScriptModelScene?>) {
    when (response.code) {
        400 -> {
            sceneImageState.value = true
            isGenerating = false
        }

        else -> {
            val scene = response.data ?: return
            if (!scene.isProcessing) {
                isGenerating = false
                progressState.value = scene
                script?.comicSceneGenerations?.let {
                    val index = it.indexOfFirst { s -> s.order == scene.order }
                    if (index != -1) {
                        it[index] = scene
                    } else {
                        it.add(scene)
                    }
                }
            }
        }
    }
}
