package app.util

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs an exception that ends a coroutine, so that a failed request does not crash the app. */
val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
    Log.e("Coroutine", "coroutine failed", throwable)
}

object AppUtils {
    val exceptionHandler = app.util.exceptionHandler

    val coroutineHandler = app.util.exceptionHandler
}
