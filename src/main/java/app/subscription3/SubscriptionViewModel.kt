package app.subscription3

import androidx.lifecycle.A_2
import app.ui.base.BaseViewModel
import app.util.exceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionViewModel : BaseViewModel() {
    val transactionLiveData = A_2()
    /**
     * Returns immediately. The result is not passed back to the caller.
     */
    fun requestTransaction(transactionRequest: List<String?>) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch { transactionList2(transactionRequest) }
    }
}
