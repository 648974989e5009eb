/*
 * Extension functions on ComicViewModel that call apiRepository to fetch a comic's showcase voice,
 * poll its voice status, count views, and drive scene-by-scene and whole-comic generation. Results
 * reach the UI only by assigning the view model's state holders (errorState, loadingState,
 * saveState, deleteState, shareState, characterState) and by updating currentScene and the
 * script's scene list. startComicGeneration hands off to pollComicVoice, which schedules itself
 * again in viewModelScope each second while the status stays "processing". startSceneGeneration
 * instead loops inside the caller's coroutine until a scene with order maxScenes has been
 * accepted.
 */
package app.comic.contest

import androidx.lifecycle.viewModelScope
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.request.GenSceneRequest
import com.ralledor.comiforge.data.response.ComicVoiceResponse
import com.ralledor.comiforge.ui.home.ComicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stores the response data in errorState only when code is 0; other codes leave the state
 * untouched, and a null data with code 0 throws.
 */
suspend fun ComicViewModel.fetchShowcaseVoice(
    comicId: Int
) {
    with(apiRepository) {
        val comicDetailResponse = getComicShowcaseVoice(comicId)
        if (comicDetailResponse.code == 0) {
            errorState.value = comicDetailResponse.data!!
        }
    }
}

suspend fun ComicViewModel.pollComicVoice(comicId: Int) {
    with(apiRepository) {
        val response = getComicVoice(comicId, AppApplication.isPremium)
        if (response.code == 0) {
            // Any status other than "done" or "processing" ends polling without publishing
            // anything.
            if ((response.data!! as ComicVoiceResponse).status == "done") {
                loadingState.value = response.data!!
            }
            // Still processing: check again after a short pause
            if ((response.data!! as ComicVoiceResponse).status == "processing") {
                delay(1000)
                // Each retry is a new coroutine, so this call returns right after launching it;
                // polling ends with viewModelScope's cancellation or a non-processing status.
                viewModelScope.launch { pollComicVoice(comicId) }
            }
        }

    }
}

suspend fun ComicViewModel.increaseComicViews(comicId: Int) {
    with(apiRepository) {
        increaseComicViews(comicId)
    }
}

suspend fun ComicViewModel.increaseShowcaseViews(comicId: Int) {
    with(apiRepository) {
        increaseShowcaseViews(comicId)
    }
}

suspend fun ComicViewModel.startSceneGeneration(comicId: Int) {
    val genSceneRequest = GenSceneRequest(comicId, sceneIds)

    val processingResponse = apiRepository.startGenScene(
        AppApplication.isPremium, genSceneRequest
    )

    // Only codes 400 and 417 skip polling; every other code, including other failures, sets
    // deleteState and starts the loop.
    if (processingResponse.code == 400 || processingResponse.code == 417) {
        saveState.value = true
    } else {
        deleteState.value = true
        // Poll until the last expected scene has been generated
        while (currentScene == null || currentScene!!.order < maxScenes) {
            delay(10000)
            val response = if (currentScene != null) {
                apiRepository.getComic(
                    comicId, currentScene!!.order + 1, AppApplication.isPremium
                )
            } else {
                apiRepository.getComic(comicId, 1, AppApplication.isPremium)
            }

            if (response.code == 400) {
                shareState.value = true
            } else {
                // Null data skips to the next pass and retries the same order.
                val scene = response.data ?: continue
                // A scene still processing is ignored, so the next pass requests the same order
                // again.
                if (!scene.isProcessing) {
                    currentScene = scene
                    characterState.value = scene
                    // Update script
                    script?.comicSceneGenerations?.let {
                        // Replaces the entry with the same order or appends it, so repeated
                        // results never add a second entry for one order.
                        val existingIndex =
                            it.indexOfFirst { s -> s.order == scene.order }
                        if (existingIndex != -1) {
                            it[existingIndex] = scene
                        } else {
                            it.add(scene)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Polling for the voice runs as a separate coroutine, so this returns without waiting for it.
 */
suspend fun ComicViewModel.startComicGeneration(comicId: Int) {
    val response = apiRepository.startGenComic(comicId, AppApplication.isPremium)
    if (response.code == 0) {
        viewModelScope.launch { pollComicVoice(comicId) }
    }
}
