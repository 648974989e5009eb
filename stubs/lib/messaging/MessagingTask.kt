// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: firebase-messaging's work items: WithinAppServiceConnection.BindRequest (package-private class, private completion source)
// and the cloud-messaging client's task (obfuscated zz* classes in play-services-cloud-messaging).
package messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class MessagingTask(val client: Any)

class PendingIntentWork(val intent: Intent) {
    val completion = TaskCompletionSource<Void?>()
}
