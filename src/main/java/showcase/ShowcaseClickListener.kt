/*
 * Handles the two taps on the unlock bottom sheet. One dismisses it; the other shows a loading
 * animation and starts the reward unlock on the sheet's ComicViewModel2.
 */
package showcase

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.LottieHeaderBinding
import app.task2.ComicViewModel2
import app.task2.UnlockRewardTask
import app.util.ViewExt
import kotlinx.coroutines.launch

class ShowcaseClickListener(
    private val host: ShowcaseUnlockFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * Action 0 calls host.dismiss(); any other action starts the unlock.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                host.dismiss()
            }
            else -> {
                // Swaps the subtitle for the animation. It also replaces the container's action-1
                // listener with an empty one, so further taps during the unlock start no second
                // task.
                ViewExt.gone((host.binding as LottieHeaderBinding).subtitleView)
                ViewExt.visible((host.binding as LottieHeaderBinding).animationView)
                (host.binding as LottieHeaderBinding).container.setOnClickListener {

                }
                // The task runs in viewModelScope and is cancelled if the view model is cleared.
                // ShowcaseUnlockFragment observes its outcome through unlockSuccess and
                // unlockError.
                val viewModel = host.viewModel as ComicViewModel2
                viewModel.viewModelScope.launch(
                    block = UnlockRewardTask(viewModel, host.configOrder, null, 0)
                )
            }
        }
    }
}
