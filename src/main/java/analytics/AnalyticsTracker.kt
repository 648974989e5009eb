package analytics

import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus. Screens register a consumer for an event id, owned by the screen, and
 * unregister everything the owner holds when they close; any part of the app posts a value under
 * an id. Values reach their consumers on the main thread.
 */
object AnalyticsTracker {
    private class Event(val id: Int, val value: Any?)

    private val events = PublishSubject.create<Event>()
    private val subscriptions = HashMap<Any, CompositeDisposable>()

    /** consumer is an RxJava Consumer, a LiveData Observer or a Kotlin function of the value. */
    @Suppress("UNCHECKED_CAST")
    fun register(id: Int, owner: Any, consumer: Any) {
        val disposable = events.filter { it.id == id }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (consumer) {
                    is Consumer<*> -> (consumer as Consumer<Any?>).accept(event.value)
                    is Observer<*> -> (consumer as Observer<Any?>).onChanged(event.value)
                    else -> (consumer as (Any?) -> Any?).invoke(event.value)
                }
            }
        synchronized(subscriptions) {
            subscriptions.getOrPut(owner) { CompositeDisposable() }.add(disposable)
        }
    }

    fun register(id: Int, owner: Any, consumer: (Any?) -> Unit) = register(id, owner, consumer as Any)

    /** A consumer of one type gets the values of that type, and null for others. */
    inline fun <reified T> observe(id: Int, owner: Any, noinline consumer: (T?) -> Unit) =
        register(id, owner) { value: Any? -> consumer(value as? T) }

    fun track(id: Int, owner: Any, consumer: Any) = register(id, owner, consumer)

    fun track(id: Int, owner: Any, consumer: (Any?) -> Unit) = register(id, owner, consumer as Any)

    fun unregister(owner: Any?) {
        if (owner == null) return
        synchronized(subscriptions) { subscriptions.remove(owner) }?.dispose()
    }

    fun release(owner: Any?) = unregister(owner)

    fun trackActivity(owner: Any?) = unregister(owner)

    fun logScreenClose(owner: Any?) = unregister(owner)

    fun post(id: Int, value: Any?) = events.onNext(Event(id, value))

    fun send(id: Int, value: Any?) = post(id, value)

    fun track(id: Int, value: Any?) = post(id, value)

    fun setFlag(id: Int, value: Any?) = post(id, value)
}
