// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: firebase-messaging's posted intent work (FcmLifecycleCallbacks, WakeLockHolder: package-private there).
package intents

import android.content.Intent

class IntentDispatcher {
    companion object {
        fun dispatch(intent: Intent) {}
    }
}
