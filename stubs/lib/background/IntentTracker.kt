// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// firebase-messaging and datatransport scheduling internals. Kept: WakeLockHolder.completeWakefulIntent,
// TopicsSubscriber, TopicsStore and WithinAppServiceConnection.BindRequest are package-private in
// firebase-messaging; datatransport WorkInitializer's store and scheduler fields are private.
package background

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class IntentTracker {
    fun onIntentReceived(intent: Intent) {}

    companion object {
        fun complete(intent: Intent) {}
    }
}

class StoreScheduler(val store: Any, val workScheduler: Any)

class PendingStore {
    fun peekPending(): Any? = null
}

class TopicSyncer {
    val store = PendingStore()
    var syncScheduled: Boolean = false

    fun scheduleSync(delaySeconds: Long) {}
}

/** firebase-messaging WithinAppServiceConnection.BindRequest. */
class VoiceEventSink {
    val taskSource = TaskCompletionSource<Void?>()
}
