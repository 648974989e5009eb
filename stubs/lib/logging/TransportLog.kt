// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// datatransport's Logging helper.
package logging

import android.util.Log

object TransportLog {
    fun tagFor(tag: String): String = "TRuntime.$tag"

    fun debug(tag: String, message: String, arg: Any?) {
        Log.d(tagFor(tag), String.format(message, arg))
    }

    fun error(tag: String, message: String, e: Throwable?) {
        Log.e(tagFor(tag), message, e)
    }
}
