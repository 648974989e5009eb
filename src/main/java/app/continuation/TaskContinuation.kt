package app.continuation

/** The continuation the app's coroutine bodies are built with. */
typealias TaskContinuation = kotlin.coroutines.Continuation<Any?>
