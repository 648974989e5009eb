package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.listener.ComicTaskCoroutine
import app.util.exceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The promotion screen's view model: redeems a promotion code. */
class HistoryViewModel : BaseViewModel() {
    /** The server's answer to the last code, true when the code was accepted. */
    val promotionCodeState = MutableLiveData<Any?>()

    /**
     * Sends the code (getPromotionCode); an accepted code then reloads the user info, so the
     * credits shown are current.
     */
    fun getPromotionCode(code: String) {
        viewModelScope.launch(Dispatchers.Main + exceptionHandler, block = ComicTaskCoroutine(this, code, null, 12))
    }
}
