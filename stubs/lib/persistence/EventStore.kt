// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// Kept: datatransport SQLiteEventStore's wallClock and config are private, getDb() package-private, and
// EventStoreConfig is a package-private class.
package persistence

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock

class EventStoreConfig(val maxEventAgeMs: Long)

class EventStore(private val database: SQLiteDatabase, val config: EventStoreConfig) {
    val clock = Clock { System.currentTimeMillis() }

    fun openDatabase(): SQLiteDatabase = database

    fun recordDroppedEvents(count: Int, reason: LogEventDropped.Reason, transportName: String?) {}
}
