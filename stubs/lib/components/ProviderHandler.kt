// Stand-in: library internals named by the library branches of app/dispatch/Dispatcher (R8 merged
// the libraries' own lambdas into the app's group). The served libraries keep these private or
// under other names, and no app code builds these branches. Only the members those branches use.
// firebase-components Deferred.DeferredHandler and Provider.
package components

interface ComponentProvider<T> {
    fun get(): T
}

interface ProviderHandler<T> {
    fun handle(provider: ComponentProvider<T>)
}
