package app.util

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A coroutine exception handler that logs the failure, as the app's other handlers do. */
class JobHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>, private val kind: Int) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("Coroutine", "coroutine failed", exception)
    }
}
