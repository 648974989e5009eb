package app.ui.listener

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.comic.contest.SceneRegenerationTask
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.widget.WidgetComicView
import kotlinx.coroutines.launch

/**
 * Used as a no-argument callback that posts the contest comic's id (event 68, the contest lists
 * flip its like) and then toggles its like in the current contest (SceneRegenerationTask kind 1).
 */
class ContestLoader(
    private val position: Int,
    private val comicView: WidgetComicView

) : () -> Unit {
    override fun invoke() {
        val POSITION_TEXT = position
        AnalyticsTracker.post(68, POSITION_TEXT)
        // Throws if contestMasterData is null; a missing contest or id only skips the like.
        val sceneId = AppApplication.contestMasterData!!.contest?.id
        sceneId?.let {
            val model = comicView.viewModel
            model.viewModelScope.launch(block = SceneRegenerationTask(model, it, POSITION_TEXT, null, 1))
        }
    }
}
