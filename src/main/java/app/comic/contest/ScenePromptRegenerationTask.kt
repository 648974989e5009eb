/*
 * Asks the server to regenerate one scene from a new prompt and, only when isGenerating is already
 * true, polls that scene every ten seconds until it is done or the server answers 400. A finished
 * scene is published through progressState and merged into the script's scene list by order; a 400
 * sets sceneImageState. Both outcomes clear isGenerating, which is the loop's only exit.
 */
package app.comic.contest

import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.request.ReGenScenePrompt
import com.ralledor.comiforge.ui.home.ComicViewModel
import kotlinx.coroutines.delay

suspend fun ComicViewModel.regenerateScenePrompt(comicId: Int, order: Int, prompt: String) {
    with(apiRepository) {
        val response = reGenerateScenePrompt(
            comicId,
            order,
            AppApplication.isPremium,
            ReGenScenePrompt(prompt)
        )
        if (response.code == 0) {
            // If isGenerating is false here, the request is still sent but no polling happens.
            if (isGenerating) {
                delay(10000)
                var sceneResponse = getComic(comicId, order, AppApplication.isPremium)

                while (true) {
                    // Any code other than 400, including failures with null data, keeps polling.
                    when (sceneResponse.code) {
                        400 -> {
                            sceneImageState.value = true
                            isGenerating = false
                        }

                        else -> {
                            val scene = sceneResponse.data
                            if (scene != null && !scene.isProcessing) {
                                isGenerating = false
                                progressState.value = scene
                                script?.comicSceneGenerations?.let {
                                    val index =
                                        it.indexOfFirst { s -> s.order == scene.order }
                                    if (index != -1) {
                                        it[index] = scene
                                    } else {
                                        it.add(scene)
                                    }
                                }
                            }
                        }
                    }
                    // isGenerating is read on every pass, so clearing it anywhere else also stops
                    // the loop after the current check.
                    if (!isGenerating) break
                    delay(10000)
                    sceneResponse = getComic(comicId, order, AppApplication.isPremium)
                }
            }
        }
    }
}
