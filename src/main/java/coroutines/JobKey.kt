package coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/** The context key of a coroutine exception handler. */
val JobKey: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler
