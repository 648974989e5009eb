// Stand-in: a library's locked cache (R8 merged its flush lambda and its sync coroutine into the
// app's groups: app/tasks/CacheFlushAction and app/tasks/BackgroundTaskCoroutine case 0). No app code
// builds them. Only the members those two name.
// Kept: the library's locked cache behind it is not on the class path; no public class identified.
package app.tasks

import java.util.concurrent.locks.ReentrantLock

interface CacheSource {
    fun isReadOnly(): Boolean
    fun isOpen(): Boolean
}

interface CacheSyncer {
    fun sync()
}

class LockedCache(val source: CacheSource, val syncer: CacheSyncer) {
    val lock = ReentrantLock()
    val cache: MutableMap<Any?, Any?> = LinkedHashMap()
}
