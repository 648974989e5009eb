// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// datatransport Logging's tag helper (Logging.getTag is private there; its d/e are used directly).
package logging

object TransportLog {
    fun tagFor(tag: String): String = "TRuntime.$tag"
}
