// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// datatransport SQLiteEventStore.
package persistence

import android.database.sqlite.SQLiteDatabase
import functions.SqlFunction
import reporting.DropReason

class Clock {
    fun now(): Long = System.currentTimeMillis()
}

class EventStoreConfig(val maxEventAgeMs: Long)

class EventStore(private val database: SQLiteDatabase, val config: EventStoreConfig) {
    val clock = Clock()

    fun openDatabase(): SQLiteDatabase = database

    fun recordDroppedEvents(count: Int, reason: DropReason, transportName: String?) {}

    fun queryContexts(function: SqlFunction): Iterable<Any> = emptyList()
}
