// Stand-in: datatransport SynchronizationGuard.CriticalSection as the library branches of
// app/dispatch/Dispatcher and app/tasks2/MultiCallback name it (R8 merged the library's own lambdas
// into the app's groups). No app code builds these branches. MultiCallback now names the real
// SynchronizationGuard.CriticalSection; this stays only for app/dispatch/Dispatcher.
package guard

interface GuardedSection<T> {
    fun execute(): T
}
