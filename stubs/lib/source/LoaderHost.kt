// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: not identified in the served libraries (obfuscated in the app's build).
package source

interface ChangeListener {
    fun notifyChanged()
}

class LoaderHost(val listener: ChangeListener)

class LoadTracker {
    var pendingCount: Int = 0
}
