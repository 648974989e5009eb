/*
 * Copies the receiver's cache values while holding its lock, which is released in a finally block
 * even if the copy throws.
 */
package app.tasks

class CacheFlushAction(private val receiver: LockedCache) : (Set<*>) -> Unit {
    override fun invoke(keys: Set<*>) {
        val lock = receiver.lock
        lock.lock()
        val entries = try {
            receiver.cache.values.toList()
        } finally {
            lock.unlock()
        }

        // Any registered entry ends in a NullPointerException.
        if (entries.isNotEmpty()) {
            throw NullPointerException()
        }
    }
}
