/*
 * NorvaLorCallback is a one-argument function object that runs one branch chosen by the action
 * code fixed at construction. Every branch works on the hosting NorvaLorCreateActivity, reading
 * its viewModel as a ComicViewModel and its binding as a ComicCardBaseBinding. Some branches
 * update scene or voice state and others push scenes into the comicView. Action 1 does nothing
 * until the view model's selectedScene is set, which action 0 does from resultState. The rendering
 * branches (4 and the fallback) skip scenes still flagged isProcessing, the flag that action 3
 * sets.
 */
package app.norvalor.callbacks

import app.databinding.ComicCardBaseBinding
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.response.ComicVoiceResponse
import com.ralledor.comiforge.ui.create.promodel.NorvaLorCreateActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import com.ralledor.comiforge.ui.widget.WidgetComicView
import com.ralledor.comiforge.ui.create.promodel.btnCreateComic

class NorvaLorCallback constructor(val activity: NorvaLorCreateActivity, val action: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (action) {
            0 -> {
                val viewModel = activity.viewModel as ComicViewModel
                // Throws if resultState holds null or something other than a ScriptModelScene; the
                // argument o is ignored here.
                viewModel.selectedScene = viewModel.resultState.value!! as ScriptModelScene
            }
            1 -> {
                // A null argument passes the cast and clears the scene's selectedImage before the
                // redraw.
                val image = o as Int?
                val selectedScene = (activity.viewModel as ComicViewModel).selectedScene
                if (selectedScene != null) {
                    selectedScene.selectedImage = image
                    (activity.binding as ComicCardBaseBinding).comicView.updateScene(
                        selectedScene, (activity.viewModel as ComicViewModel).script!!.id
                    )
                }
            }
            2 -> {
                // This cast is outside the try below, so a wrong argument type is not caught
                // there.
                val response = o as ComicVoiceResponse
                try {
                    val updatedVoices = ArrayList<ComicVoiceResponse.ScriptVoice>()
                    response.scriptVoices.forEachIndexed { voiceIndex, voice ->
                        // Every voice after the first may be locked for users without remaining generations
                        if (voiceIndex != 0) {
                            val userInfo = AppApplication.userInfo
                            if (userInfo != null) {
                                // Example: a non-premium user with remainingOnetimeGen 0 gets
                                // premiumBlock true, and a premium user gets false; with no
                                // userInfo the flag is left as it was.
                                voice.premiumBlock = !AppApplication.isPremium && userInfo.remainingOnetimeGen <= 0
                            }
                        }
                        updatedVoices.add(voice)
                    }
                    (activity.binding as ComicCardBaseBinding).comicView.setVoiceResponses(
                        updatedVoices)
                } catch (e: Exception) {
                    // Failures while marking voices or setting them are only printed, so the view
                    // keeps whatever voices it had.
                    e.printStackTrace()
                }
            }
            3 -> {
                val comicView: WidgetComicView = (activity.binding as ComicCardBaseBinding).comicView
                for (scene in comicView.scenes) {
                    (scene as ScriptModelScene).isProcessing = true
                }
                val komicViewPagerAdapter = comicView.comicViewPagerAdapter
                for (scene in komicViewPagerAdapter.scenes) {
                    scene as ScriptModelScene
                    // Scenes with order below 1 are skipped because their adapter position, order
                    // - 1, would be negative; order 3 refreshes item 2.
                    if (scene.order < 1) continue
                    scene.isProcessing = true
                    komicViewPagerAdapter.notifyItemChanged(scene.order - 1)
                }
                (activity.binding as ComicCardBaseBinding).comicView.updateProcessingText(1)
                val btnCreateComic = (activity.binding as ComicCardBaseBinding).btnCreateComic
                // Hides the create button while the scenes are flagged as processing.
                ViewExt.gone(btnCreateComic)
            }
            4 -> {
                val scene = o as ScriptModelScene
                if (!scene.isProcessing) {
                    (activity.binding as ComicCardBaseBinding).comicView.updateProcessingText(scene.order + 1)
                    (activity.binding as ComicCardBaseBinding).comicView.updateScene(
                        scene, (activity.viewModel as ComicViewModel).script!!.id
                    )
                }
            }
            else -> {
                // The fallback serves every action code other than 0 to 4 and redraws like action
                // 4, but without the processing text.
                val scene = o as ScriptModelScene
                if (!scene.isProcessing) {
                    (activity.binding as ComicCardBaseBinding).comicView.updateScene(
                        scene, (activity.viewModel as ComicViewModel).script!!.id
                    )
                }
            }
        }
    }
}
