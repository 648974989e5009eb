/*
 * Reacts to an Int scene number for the open showcase. While the number is within the scene count,
 * it shows the formatted scene text. Past the end, it hides the next-scene button and chooses what
 * comes next. For a series (configOrder not -1), that is either a next-episode button or, on the
 * last episode, the create-comic button. Otherwise the back button is swapped for the next button.
 */
package showcase

import app.comic.ui.ClickActionListener
import app.databinding.ShowCaseBinding
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity

class SceneCountHandler(
    private val showcase: MasterData.ComicShowcase,
    private val activity: ComicShowCaseActivity
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        (param as Int).apply {
            // The bound is inclusive: with 5 scenes, values 1 to 5 update the text and 6 takes the
            // end-of-showcase branch.
            if (this <= showcase.comicScenes.size) {
                (activity.binding as ShowCaseBinding).titleText.text = String.format(
                    activity.getString(R.string.scene_count_text),
                    this
                )
            } else {
                ViewExt.gone((activity.binding as ShowCaseBinding).btnNextScene)
                // A configOrder of -1 sends control to the standalone branch below.
                if (activity.configOrder != -1) {
                    // If no config has this order, or this showcase is not in its series list,
                    // only the next-scene button changes.
                    AppApplication.comicConfigs.indexOfFirst {
                        it.order == activity.configOrder
                    }.takeIf { it != -1 }?.let {
                        AppApplication.comicConfigs[it].apply {
                            serialComicConfig!!.comicShowcases.indexOfFirst {
                                it.id == activity.showcase!!.id
                            }.takeIf { it != -1 }?.let {
                                // The matched index is the last one, e.g. index 3 of 4 showcases,
                                // so this is the final episode. The returned Unit ends invoke
                                // early.
                                if (it == serialComicConfig!!.comicShowcases.size - 1) {
                                    ViewExt.gone((activity.binding as ShowCaseBinding).btnNextEpisode)
                                    activity.updateUnlockState(tag.name, false)
                                    ViewExt.visible((activity.binding as ShowCaseBinding).btnCreateComic)
                                    return Unit
                                }
                                // For an earlier episode, the next-episode button gets a
                                // ClickActionListener with this showcase's index and its config.
                                ViewExt.visible((activity.binding as ShowCaseBinding).btnNextEpisode)
                                ViewExt.gone((activity.binding as ShowCaseBinding).btnCreateComic)
                                (activity.binding as ShowCaseBinding).btnNextEpisode.setOnClickListener(
                                    ClickActionListener(
                                        2,
                                        activity,
                                        it,
                                        this
                                    )
                                )
                            }
                        }
                    }
                } else {
                    ViewExt.gone((activity.binding as ShowCaseBinding).backButton)
                    ViewExt.visible((activity.binding as ShowCaseBinding).nextButton)
                }
            }
        }
        return Unit
    }
}
