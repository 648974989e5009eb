package app.subscription3

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.util.exceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionViewModel : BaseViewModel() {
    val transactionLiveData = MutableLiveData<Any?>()
    /**
     * Returns immediately. The result is not passed back to the caller.
     */
    fun requestTransaction(transactionRequest: List<String?>) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch { transactionList2(transactionRequest) }
    }
}
