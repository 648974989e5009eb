/*
 * A context with no elements that acts as the identity for plus: adding returns the other context,
 * lookups find nothing, and fold returns its initial value.
 */
package app.coroutines

import java.io.Serializable

object EmptyContext : CoroutineContext, Serializable {
    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: ContextKey<*>): CoroutineContext = this

    override fun get(key: ContextKey<*>): ContextElement? = null

    override fun fold(initial: Any?, operation: FoldOperation): Any? = initial

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
