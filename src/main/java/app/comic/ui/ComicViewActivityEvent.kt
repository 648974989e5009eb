package app.comic.ui

import com.ralledor.comiforge.data.model.photo.ScriptModelScene

/**
 * The screen that hosts a WidgetComicView (its defaultClickEvent), as the scene pager
 * (ComicAdapter) and its listeners call it.
 */
interface ComicViewActivityEvent {
    /** The user asks to see the other pictures of this scene (the select-scene sheet). */
    fun onOtherSceneClick(scene: ScriptModelScene)

    /** The user asks to generate again the scene of this order, whose pictures failed. */
    fun onSelect(order: Int)

    /** The user asks to edit the prompt of the scene of this order. */
    fun onSceneEditClick(order: Int, prompt: String)

    /** The user has no credits left for what was asked: offer the subscription. */
    fun showSubscriptionPopup()

    /** The edit-prompt button of this scene's page. */
    fun onEditPromptClick(scene: ScriptModelScene) = onSceneEditClick(scene.order, scene.scenePrompt)

    /** A tap on this scene's picture: the other pictures of the scene. */
    fun onSceneClick(scene: ScriptModelScene) = onOtherSceneClick(scene)

    /** The close button: the hosting screen closes. */
    fun onCloseClick() {
        (this as? android.app.Activity)?.finish()
    }
}
