// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: DeferredRunnable is androidx.activity ComponentActivity.ReportFullyDrawnExecutorApi16Impl.mRunnable (package-private
// there); CallbackDispatcher.dispatch is a private static runnable body (likely FullyDrawnReporter's reportRunnable).
package callbacks

class DeferredRunnable {
    var pending: Runnable? = null
}

class CallbackDispatcher {
    companion object {
        fun dispatch(dispatcher: CallbackDispatcher) {}
    }
}
