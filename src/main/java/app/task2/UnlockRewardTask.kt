/*
 * Runs one of two suspend flows chosen by mode: 0 unlocks a showcase through a ComicViewModel2,
 * and any other mode claims a contest reward through a MainActivityViewModel. Each flow calls the
 * repository once and posts the result into the target's LiveData.
 */
package app.task2

import androidx.lifecycle.viewModelScope
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.tasks.BackgroundTaskCoroutine
import app.util.exceptionHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UnlockRewardTask(private val target: Any, private val targetId: Int, continuation: Continuation<*>?, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = when(mode) {
        0 -> unlockShowcase(target as ComicViewModel2)
        else -> claimReward(target as MainActivityViewModel)
    }

    private suspend fun unlockShowcase(viewModel: ComicViewModel2) {
        val response = viewModel.apiRepository.unlockShowcase(targetId, AppApplication.isPremium)
        // On code 0 the unlocked data is posted (a null body throws), then BackgroundTaskCoroutine
        // mode 5 is launched on IO without being awaited. Code 400 posts the message as an error;
        // any other code leaves both untouched.
        if (response.code == 0) {
            viewModel.unlockSuccess.value = response.data!!
            viewModel.viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                BackgroundTaskCoroutine(5, viewModel).invoke(this)
            }
        }
        if (response.code == 400)
            viewModel.unlockError.value = response.message
    }

    private suspend fun claimReward(viewModel: MainActivityViewModel) {
        val response = viewModel.apiRepository.claimContestReward(targetId)
        // Every code except 400 counts as success. The numeric data is truncated to an Int, so 3.7
        // becomes 3; a null body throws. The remaining count and tracking are skipped when
        // userInfo is null.
        if (response.code != 400) {
            viewModel.comicsLiveData.value = true
            AppApplication.userInfo?.also {
                it.remainingOnetimeGen = (response.data!! as Number).toInt()
                AnalyticsTracker.track(36, it)
            }
        }
    }
}
