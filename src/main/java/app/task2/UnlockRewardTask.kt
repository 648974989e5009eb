package app.task2

import androidx.lifecycle.viewModelScope
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnlockRewardTask(private val mode: Int, private val target: Any, private val targetId: Int) {

    /**
     * Mode 0 expects a ComicViewModel2 target and every other mode a MainActivityViewModel, so a
     * mismatched target throws ClassCastException.
     */
    suspend operator fun invoke() = when(mode) {
        0 -> unlockShowcase(target as ComicViewModel2)
        else -> claimReward(target as MainActivityViewModel)
    }

    private suspend fun unlockShowcase(viewModel: ComicViewModel2) {
        val response = viewModel.apiRepository.unlockShowcase(targetId, AppApplication.isPro)
        // Only code 0 publishes the unlock and starts the background task. Code 400 shows the
        // message, and any other code changes nothing.
        if (response.code == 0) {
            viewModel.unlockedLiveData.value = response.data!!
            viewModel.viewModelScope.launch(Dispatchers.IO + AppCoroutines.exceptionHandler) {
                BackgroundTaskCoroutine(viewModel, null, 5)()
            }
        }
        if (response.code == 400)
            viewModel.errorLiveData.value = response.message
    }

    private suspend fun claimReward(viewModel: MainActivityViewModel) {
        val response = viewModel.apiRepository.claimContestReward(targetId)
        // Every code except 400 counts as success here, so data must then be a non-null Number.
        if (response.code != 400) {
            viewModel.comicsLiveData.value = true
            // With no user info, the count update and tracking are skipped.
            AppApplication.userInfo?.also {
                it.remainingOnetimeGen = (response.data!! as Number).toInt()
                AnalyticsTracker.track(36, it)
            }
        }
    }
}
