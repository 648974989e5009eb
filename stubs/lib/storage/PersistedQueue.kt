// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: firebase-messaging SharedPreferencesQueue (package-private final class, private fields there).
package storage

class PersistedQueue(val preferences: Any, val key: Any, val separator: Any) {
    val items: Any = java.util.ArrayDeque<String>()
}
