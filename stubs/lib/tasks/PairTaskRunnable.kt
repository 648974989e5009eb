// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: androidx.core.app.ActivityRecreator's posted runnables (package-private final class there).
package tasks

class PairTaskRunnable(val first: Any?, val kind: Int, val second: Any?) : Runnable {
    override fun run() {}
}
