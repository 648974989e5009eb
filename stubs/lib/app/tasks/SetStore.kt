// Stand-in: library internals named by the library branches of app/ui/listener/ComicTaskCoroutine
// (R8 merged the libraries' own coroutine bodies into the app's group). The served libraries keep
// these private or under other names, and no app code builds these branches. Only the members used.
// A DataStore-like store read under a lock.
// Kept: no served library on the class path has this store (DataStore is not a dependency).
package app.tasks

class SetStore {
    companion object {
        suspend fun readAll(store: SetStore): Any? = null
    }
}
