// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// datatransport SQLiteEventStore (its getDb() and tryWithCursor() are package-private there).
package eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class LocalEventStore(val database: SQLiteDatabase) {
    companion object {
        fun withCursor(cursor: Cursor, reader: Any): Any? {
            cursor.close()
            return null
        }
    }
}
