// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// androidx.fragment's view state restore: Fragment.mSavedViewRegistryState and FragmentViewLifecycleOwner
// are package-private there; the owner's controller is the real androidx.savedstate.SavedStateRegistryController.
package fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class ViewOwner : SavedStateRegistryOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    val stateController = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = stateController.savedStateRegistry
}

class StateFragment {
    val viewOwner = ViewOwner()
    var savedViewState: Bundle? = null
}
