// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: the pause/stop counters of androidx.lifecycle.ProcessLifecycleOwner (private there; dispatchPause/StopIfNeeded are Kotlin internal).
package androidx.lifecycle

class F_2 : LifecycleOwner {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Boolean = true
    @JvmField var d: Boolean = true
    @JvmField val f: LifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = f
}
