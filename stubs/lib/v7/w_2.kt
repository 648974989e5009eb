// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// RxJava internals: kept because ObservableWithLatestFromMany.combiner (c) is package-private and
// ObservableRefCount.RefConnection (x2_2) a package-private class.
package v7

class w_2(@JvmField val c: io.reactivex.functions.Function<Array<Any?>, Any?>)

class x2_2 : java.util.concurrent.atomic.AtomicReference<io.reactivex.disposables.Disposable>()
