package app.coroutines

/** The marker a coroutine body returns when it suspends. */
object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
