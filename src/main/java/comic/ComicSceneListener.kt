package comic

import app.comic.ui.ComicViewActivityEvent
import com.ralledor.comiforge.data.model.photo.ScriptModelScene

/**
 * The free editor's names for the scene events of its comic view (ComicViewActivityEvent).
 */
interface ComicSceneListener : ComicViewActivityEvent {
    fun onOtherSceneSelected(scene: ScriptModelScene)

    fun onRegenerateRequested(newSceneIndex: Int)

    fun onEditPromptRequested(promptIndex: Int, prompt: String)

    override fun onOtherSceneClick(scene: ScriptModelScene) = onOtherSceneSelected(scene)

    override fun onSelect(order: Int) = onRegenerateRequested(order)

    override fun onSceneEditClick(order: Int, prompt: String) = onEditPromptRequested(order, prompt)
}
