package norneria

import com.ralledor.comiforge.ui.main.MainActivityViewModel

/**
 * A null data body throws NullPointerException out to the caller.
 */
suspend fun MainActivityViewModel.loadDraftPage(page: Int, pageSize: Int) {
    val response = apiRepository.getComicDraft(page, pageSize)
    errorLiveData.setValue(response.data!!.content)
}

suspend fun MainActivityViewModel.loadHistoryPage(page: Int, pageSize: Int) {
    val response = apiRepository.getComicHistory(page, pageSize)
    historyLiveData.setValue(response.data!!.content)
}
