/*
 * Holds the transaction LiveData for SubscriptionFragment. requestTransaction runs
 * ComicTaskCoroutine on the IO dispatcher with the given transaction list, in a new scope with
 * exceptionHandler attached.
 */
package app.subscription3

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.ui.listener.ComicTaskCoroutine
import app.util.exceptionHandler
import com.ralledor.comiforge.data.model.request.TransactionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionViewModel : BaseViewModel() {
    val transactionState = MutableLiveData<Any?>()
    fun requestTransaction(transactionRequest: List<TransactionRequest>) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch(block = ComicTaskCoroutine(this, transactionRequest, null, 16))
    }
}
