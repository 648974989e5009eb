package norneria

import androidx.lifecycle.viewModelScope
import app.util.exceptionHandler
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import kotlinx.coroutines.launch

/**
 * A null data body throws NullPointerException out to the caller.
 */
suspend fun MainActivityViewModel.loadDraftPage(page: Int, pageSize: Int) {
    val response = apiRepository.getComicDraft(page, pageSize)
    errorLiveData.setValue(response.data!!.content)
}

suspend fun MainActivityViewModel.loadHistoryPage(page: Int, pageSize: Int) {
    val response = apiRepository.getComicHistory(page, pageSize)
    progressLiveData.setValue(response.data!!.content)
}

/**
 * Loads one page of the generation history on the main thread; the page lands in progressLiveData.
 */
fun MainActivityViewModel.refreshComics(page: Int, pageSize: Int) {
    viewModelScope.launch(exceptionHandler) { loadHistoryPage(page, pageSize) }
}

/**
 * Loads one page of the drafts on the main thread; the page lands in errorLiveData.
 */
fun MainActivityViewModel.loadComics(page: Int, pageSize: Int) {
    viewModelScope.launch(exceptionHandler) { loadDraftPage(page, pageSize) }
}
