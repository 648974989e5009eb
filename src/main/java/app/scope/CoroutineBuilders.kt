package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

/** The coroutine builders the app's coroutine bodies call, in the argument order they use. */
object CoroutineBuilders {
    suspend fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Any? =
        kotlinx.coroutines.withContext(context, block)

    suspend fun withTimeout(timeout: Duration, block: suspend CoroutineScope.() -> Unit): Any? =
        kotlinx.coroutines.withTimeout(timeout, block)

    /** startMode 2 is the default start; any other value starts lazily. */
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, startMode: Int): Job =
        scope.launch(context, if (startMode == 2) CoroutineStart.DEFAULT else CoroutineStart.LAZY, block)
}

/** The dispatchers the app's coroutine bodies name. */
object TaskDispatchers {
    val io: CoroutineContext get() = Dispatchers.IO
}
