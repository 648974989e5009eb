/*
 * Asks the server to generate one comic scene and, if the server accepts, polls until the scene is
 * finished or is marked failed. Results go into the matching entry of the view model's script and
 * are published through characterState. keepRunning is shared with the caller: the loop runs while
 * its element is false, every exit path sets it to true, and a caller that sets it to true stops
 * the polling. A 400 reply marks the scene failed at once and publishes the server message. Any
 * other code does nothing.
 */
package app.comic.contest

import androidx.lifecycle.viewModelScope
import app.util.exceptionHandler
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.home.ComicViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun generateScene(viewModel: ComicViewModel, comicID: Int, index: Int, keepRunning: Ref.BooleanRef) {
    val response =  viewModel.apiRepository.generateScene(comicID, index, AppApplication.isPremium)
    if (response.code == 0) {
        // Polling starts only when the reply echoes the same comic ID. Null or any other ID ends
        // the call silently.
        if (response.data != null && response.data == comicID) {
            // User info is refreshed in a separate coroutine on IO, so polling does not wait for
            // it, and its failures go to exceptionHandler.
            viewModel.viewModelScope.launch(Dispatchers.IO + exceptionHandler) { viewModel.loadUserInfo() }

            // Poll every 10 seconds until the scene is done; the tenth poll that does not
            // return a finished scene marks the scene as failed.
            var count = 0
            while (!keepRunning.element) {
                // The delay comes before each check, so the first check happens 10 seconds after
                // the request.
                delay(10000)

                val response2 =
                    viewModel.apiRepository.getComic(comicID, index, AppApplication.isPremium)
                // A non-zero reply code counts the same as an unfinished scene.
                val scene = if (response2.code == 0) response2.data else null

                if (scene != null && !scene.isProcessing) {
                    viewModel.characterState.setValue(scene)
                    keepRunning.element = true

                    val script = viewModel.script
                    if (script != null) {
                        // A finished scene is matched by its own order, while both failure paths
                        // match by index.
                        val sceneIndex = script.comicSceneGenerations.indexOfFirst { it.order == scene.order }
                        if (sceneIndex != -1) {
                            script.comicSceneGenerations[sceneIndex] = scene
                        }
                    }
                } else if (count == 9) {
                    // The wait before giving up grows with the index. For example, index 3 waits 6
                    // extra seconds, so a scene times out at 106 seconds.
                    delay(index * 2000L)

                    // The flag is set first so the loop ends after this pass.
                    keepRunning.element = true

                    val script = viewModel.script
                    if (script != null) {
                        val sceneIndex = script.comicSceneGenerations.indexOfFirst { it.order == index }
                        if (sceneIndex != -1) {
                            val scene = script.comicSceneGenerations[sceneIndex]
                            scene.isProcessing = false
                            // A timeout clears the image URLs to null, while a 400 reply sets an
                            // empty list instead.
                            scene.sceneImageUrls = null
                            scene.imageGenerationFailed = true
                            viewModel.characterState.setValue(scene)
                            script.comicSceneGenerations[sceneIndex] = scene
                        }
                    }
                }
                // Every poll is counted, whatever the reply.
                count++
            }
        }

    } else if (response.code == 400) {
        viewModel.errorMessage.setValue(response.message!!)

        val script = viewModel.script
        if (script != null) {
            val sceneIndex = script.comicSceneGenerations.indexOfFirst { it.order == index }
            if (sceneIndex != -1) {
                val scene = script.comicSceneGenerations[sceneIndex]
                scene.isProcessing = false
                scene.sceneImageUrls = emptyList()
                scene.imageGenerationFailed = true
                viewModel.characterState.setValue(scene)
                script.comicSceneGenerations[sceneIndex] = scene
            }
        }
    }
}
