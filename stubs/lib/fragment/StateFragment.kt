// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// androidx.fragment's view state restore (FragmentViewLifecycleOwner, package-private there).
package fragment

import android.os.Bundle

class StateController {
    fun restore(savedState: Bundle?) {}
}

class ViewOwner {
    val stateController = StateController()
}

class StateFragment {
    val viewOwner = ViewOwner()
    var savedViewState: Bundle? = null
}
