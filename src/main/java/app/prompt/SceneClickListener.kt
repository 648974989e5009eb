/*
 * Handles the three buttons of `SceneDialogFragment`. Each button first dismisses the sheet. Kind
 * 0 reopens prompt editing for the current scene, kind 1 moves the comic pager forward one page,
 * and any other kind only closes.
 */
package app.prompt

import android.view.View
import app.databinding.ComicCardBaseBinding2 as FreeComicCreateBinding
import com.ralledor.comiforge.ui.widget.viewPager
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.home.ComicViewModel

class SceneClickListener(
    val owner: SceneDialogFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner.dismiss()
                val listener = owner.ioFailedSceneEvent
                val sceneIdx = owner.currentIndex
                val activity = listener as FreeComicCreateActivity
                // If the view model has no script yet, the click ends after the dismiss.
                val script = (activity.viewModel as ComicViewModel).script ?: return
                // Scenes are matched by their `order` field, not their list position. If no scene
                // has `order` equal to `currentIndex`, nothing else happens.
                val j = script.comicSceneGenerations.indexOfFirst { it.order == sceneIdx }
                if (j != -1)
                    activity.onEditPromptRequested(sceneIdx, script.comicSceneGenerations[j].scenePrompt)
            }

            1 -> {
                owner.dismiss()
                val listener = owner.ioFailedSceneEvent
                val viewPager = ((listener as FreeComicCreateActivity).binding as FreeComicCreateBinding).comicView.binding.viewPager
                // The next button is hidden when `currentIndex == lastIndex`, so this branch is
                // not reached from the last scene's sheet.
                viewPager.currentItem = viewPager.currentItem + 1
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}
