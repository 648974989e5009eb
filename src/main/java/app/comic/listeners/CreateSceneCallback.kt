/*
 * Routes results from the comic creation flow back into the free comic screen through one callback
 * class, where the constructor kind decides how the untyped value is cast and applied. The
 * branches update the scene header, mark extra voices as premium-blocked, apply finished or
 * selected scenes to the comic view, record the selected scene in the ComicViewModel, and show
 * messages. They share the activity's binding, its viewModel (cast to ComicViewModel) and its
 * sceneGenerationJob, which the scene branches cancel once a scene stops processing.
 */
package app.comic.listeners

import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.response.ComicVoiceResponse
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import com.ralledor.comiforge.ui.widget.WidgetComicView
import app.prompt.SceneDialogFragment
import app.comic.contest.ContestComicsLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.ralledor.comiforge.ui.create.freemodel.btnToContest

class CreateSceneCallback(
    private val activity: FreeComicCreateActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The cast in each branch must match the kind; a value of another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        val host = activity
        when (kind) {
            0 -> {
                val sceneNumber = value as Int
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                // Scene numbers up to 6 update the header; 7 or more switch the screen to its done
                // actions instead.
                if (sceneNumber <= 6) {
                    val binding = host.binding
                    binding.titleText.text = "Create Scene $sceneNumber"
                    binding.subtitleText.text = "Create Scene $sceneNumber"
                    binding.detailText.text = String.format(host.getString(R.string.detail_text_format), sceneNumber)
                } else {
                    host.setupDoneActions()
                }
            }

            1 -> {
                val response = value as ComicVoiceResponse
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                try {
                    // The voices placed in the new list are the same objects, so premiumBlock is
                    // also set on the response's entries.
                    val list = arrayListOf<ComicVoiceResponse.ScriptVoice>()
                    // Every voice after the first is blocked for users without a subscription or one-time generations
                    response.scriptVoices.forEachIndexed { index, voice ->
                        if (index != 0) {
                            val userInfo = AppApplication.userInfo
                            if (userInfo != null) {
                                // A voice is blocked only when the user is not premium and has no
                                // one-time generations left; with no userInfo the flag keeps its
                                // prior value.
                                voice.premiumBlock =
                                    !AppApplication.isPremium && userInfo.remainingOnetimeGen <= 0
                            }
                        }
                        list.add(voice)
                    }
                    host.binding.comicView.setVoiceResponses(list)
                } catch (e: Exception) {
                    // Errors are printed and swallowed, and an error raised before
                    // setVoiceResponses leaves the view's voices unchanged.
                    e.printStackTrace()
                }
            }

            2 -> {
                val scene = value as ScriptModelScene
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                // Scenes still processing are ignored; this branch acts only once generation has
                // stopped.
                if (!scene.isProcessing) {
                    if (scene.imageGenerationFailed && scene.sceneImageUrls != null) {
                        val sceneImageUrls = scene.sceneImageUrls!!
                        if (!sceneImageUrls.isEmpty()) {
                            val order = scene.order
                            val script: ScriptModel =
                                (host.viewModel as ComicViewModel).script!!
                            val comicSceneGenerations = script.comicSceneGenerations
                            val list = mutableListOf<Any>()
                            // The dialog gets the count of non-ad entries; the cast throws if an
                            // entry is not a ScriptModelScene.
                            for (generation in comicSceneGenerations) {
                                if (!(generation as ScriptModelScene).isAds) {
                                    list.add(generation)
                                }
                            }
                            val size = list.size
                            val dialog = SceneDialogFragment(order, size)
                            dialog.ioFailedSceneEvent = host
                            dialog.show(host.supportFragmentManager, "")
                            // Clearing the flag keeps the same failure dialog from opening again
                            // when this scene is reported later.
                            scene.imageGenerationFailed = false
                        }
                    }
                    val order = scene.order
                    val script: ScriptModel =
                        (host.viewModel as ComicViewModel).script!!
                    // The last-scene check compares order against the full list, ad entries
                    // included: with 5 entries, the scene with order 5 triggers the contest step.
                    if (order == script.comicSceneGenerations.size) {
                        val model = host.viewModel as ComicViewModel
                        // Posted: the poll puts this scene into the script only after this callback.
                        model.scriptState.postValue(script)
                        model.viewModelScope.launch { ContestComicsLoader(model).load() }
                        val btnToContest: CardView = host.binding.btnToContest
                        ViewExt.visible(btnToContest)
                    }
                    val view: WidgetComicView = host.binding.comicView
                    val currentScript: ScriptModel =
                        (host.viewModel as ComicViewModel).script!!
                    view.updateScene(scene, currentScript.id)
                    // Cancels any running generation job and clears the reference, so the activity
                    // no longer holds it.
                    val job: Job? = host.sceneGenerationJob
                    if (job != null) {
                        job.cancel()
                    }
                    host.sceneGenerationJob = null
                    host.binding.comicView.hideNativeAds()
                }
            }

            3 -> {
                val scene = value as ScriptModelScene
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                if (!scene.isProcessing) {
                    val view: WidgetComicView = host.binding.comicView
                    val script: ScriptModel =
                        (host.viewModel as ComicViewModel).script!!
                    view.updateScene(scene, script.id)
                    // Same as the tail of kind 2, but the cancelled job stays in
                    // sceneGenerationJob, and no failure dialog or last-scene step runs.
                    val job: Job? = host.sceneGenerationJob
                    if (job != null) {
                        job.cancel()
                    }
                    host.binding.comicView.hideNativeAds()
                }
            }

            4 -> {
                val scene = value as ScriptModelScene
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                val model = host.viewModel as ComicViewModel
                // The passed scene is not used; the selection is read from resultState, which must
                // hold a ScriptModelScene or this throws.
                val selected = model.resultState.value!!
                model.selectedScene = selected as ScriptModelScene
            }

            5 -> {
                val selectedImage = value as Int
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                val selectedScene = (host.viewModel as ComicViewModel).selectedScene
                // With no selected scene, the chosen image index is dropped.
                if (selectedScene != null) {
                    selectedScene.selectedImage = selectedImage
                    val view: WidgetComicView = host.binding.comicView
                    val script: ScriptModel =
                        (host.viewModel as ComicViewModel).script!!
                    view.updateScene(selectedScene, script.id)
                }
            }

            else -> {
                val text = value as String
                val initialIndex = FreeComicCreateActivity.INITIAL_INDEX
                // Any other kind treats the value as message text and shows it as a toast.
                ViewExt.toast(host, text)
            }
        }
    }
}
