/*
 * Starts creating a character on the server, then polls it every ten seconds and merges the
 * returned image URLs into the view model's shared character, publishing progress on the view
 * model's stepState. If the start call fails, it posts ERROR, sets saveState to true and stops.
 * The first successful poll seeds the character, and later polls line up the two image slots with
 * the local copy and add any new URLs. Polling ends once the character's processing flag is false.
 * The code expects at least two characterImages in both the local and the response data.
 */
package app.comic.contest

import app.comic.state.CharacterLoadState
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.response.CharacterResponse
import com.ralledor.comiforge.ui.home.ComicViewModel
import java.util.Collections
import kotlinx.coroutines.delay

internal class CharacterCreationPoller(private val viewModel: ComicViewModel, private val characterId: Int) {
    internal suspend fun poll() {
        val liveData = viewModel.stepState
        val startResponse = viewModel.apiRepository.startCreateCharacter(characterId, AppApplication.isPremium)
        if (startResponse.code != 0) {
            liveData.setValue(CharacterLoadState.ERROR)
            viewModel.saveState.setValue(true)
            return
        }
        val currentCharacter: CharacterResponse? = viewModel.character
        // A character that is already loaded and finished needs no polling, so nothing is fetched.
        if (currentCharacter != null && !currentCharacter.processing) {
            return
        }
        // The first fetch waits ten seconds after the start call, like every later poll.
        delay(10000L)
        // Poll every 10 seconds until the character is no longer processing
        while (true) {
            val response = viewModel.apiRepository.getCharacter(characterId, AppApplication.isPremium)
            if (response.code == 0) {
                // The first successful response becomes the character as is, so no URL merging
                // happens on that pass.
                if (viewModel.character == null) {
                    viewModel.character = response.data
                    liveData.setValue(CharacterLoadState.PROCESSING)
                } else {
                    val data = response.data!!
                    // Slots are reordered and merged only when the response has URLs in at least
                    // one of its first two images.
                    if (!data.characterImages[0].urls.isEmpty() || !response.data!!.characterImages[1].urls.isEmpty()) {
                        val data2 = response.data!!
                        // If only the second slot is filled, the response list is reversed so the
                        // filled image comes first, e.g. [0 urls, 3 urls] becomes [3 urls, 0
                        // urls].
                        if (data2.characterImages[0].urls.isEmpty() && !response.data!!.characterImages[1].urls.isEmpty()) {
                            Collections.reverse(response.data!!.characterImages)
                            // Keep the local image order aligned with the server while nothing is loaded yet
                            if (viewModel.character!!.characterImages[0].urls.isEmpty() && viewModel.character!!.characterImages[1].urls.isEmpty()) {
                                Collections.reverse(viewModel.character!!.characterImages)
                                liveData.setValue(CharacterLoadState.REVERT)
                            }
                        } else {
                            val data3 = response.data!!
                            // When both slots are filled, the response is reversed if its first
                            // index differs from the local first index, so each slot pairs with
                            // the image that has the same index.
                            if (!data3.characterImages[0].urls.isEmpty() && !response.data!!.characterImages[1].urls.isEmpty()) {
                                val data4 = response.data!!
                                if (data4.characterImages[0].index != viewModel.character!!.characterImages[0].index) {
                                    Collections.reverse(response.data!!.characterImages)
                                }
                            }
                        }
                        // Each local slot is compared with the response slot at the same position,
                        // so the response needs at least as many images as the local character.
                        viewModel.character!!.characterImages.forEachIndexed { i, image ->
                            if (image.urls.size != response.data!!.characterImages[i].urls.size) {
                                // A different URL count appends the response's URLs not already
                                // held for that slot. SUCCESS_1 or SUCCESS_2 names the slot.
                                image.urls.addAll(response.data!!.characterImages[i].urls.filter { it !in image.urls })
                                if (i == 0) {
                                    liveData.setValue(CharacterLoadState.SUCCESS_1)
                                } else {
                                    liveData.setValue(CharacterLoadState.SUCCESS_2)
                                }
                            }
                        }
                    }
                }
                // COMPLETE is posted on every successful poll where both local slots have URLs, so
                // it can be posted more than once.
                if (!viewModel.character!!.characterImages[0].urls.isEmpty() && !viewModel.character!!.characterImages[1].urls.isEmpty()) {
                    liveData.setValue(CharacterLoadState.COMPLETE)
                }
                // Copying the server's processing flag is what lets the exit check below end the
                // loop.
                viewModel.character!!.processing = response.data!!.processing
            } else {
                // A failed fetch posts ERROR but does not stop polling, and the character is left
                // unchanged.
                liveData.setValue(CharacterLoadState.ERROR)
            }
            val currentChar: CharacterResponse? = viewModel.character
            if (currentChar != null && !currentChar.processing) {
                return
            }
            delay(10000L)
        }
    }
}
