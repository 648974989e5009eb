/*
 * Base for compiled suspend-function continuations that take their context from the caller's
 * completion and wrap themselves for dispatch on demand. intercepted() builds the dispatch wrapper
 * once and caches it. releaseIntercepted() runs after that wrapper is finished: it waits out any
 * claim on the wrapper's reusable slot, detaches what the slot holds, then marks the cache as
 * completed.
 */
package app.coroutines2

import app.coroutines.Continuation2
import app.coroutines.ContinuationInterceptorKey
import app.coroutines.CoroutineContext
import app.dispatch.CancellableContinuationImpl
import app.dispatch.CoroutineDispatcher
import app.heap.DispatchedContinuation
import app.heap.DispatchedSymbols

abstract class ContinuationImpl(
    completion: Continuation2<Any?>?
) : BaseContinuation(completion) {
    private val _context: CoroutineContext? = completion?.context

    @Transient
    private var intercepted: Continuation2<Any?>? = null

    /**
     * Throws if the completion given to the constructor was null, because _context is then null.
     */
    override val context: CoroutineContext
        get() = _context!!

    fun intercepted(): Continuation2<Any?> =
        intercepted
            ?: (context[ContinuationInterceptorKey]
                ?.let { DispatchedContinuation(it as CoroutineDispatcher, this) } ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            // Fails fast if the interceptor has left the context since the wrapper was built.
            context[ContinuationInterceptorKey]!!
            val dispatched = intercepted as DispatchedContinuation<*>
            val updater = DispatchedContinuation.reusableContinuationUpdater
            // Wait until the reusable slot is no longer claimed
            while (updater.get(dispatched) === DispatchedSymbols.REUSABLE_CLAIMED) {}
            (updater.get(dispatched) as? CancellableContinuationImpl<*>)?.detachChild()
        }
        // Later intercepted() calls return this marker instead of building a new wrapper.
        this.intercepted = CompletedContinuation
    }
}
