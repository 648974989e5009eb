/*
 * Holds a coroutine context as a left-leaning chain of nodes, each pairing one element with the
 * context to its left, with a bare element at the far end. Lookups, equality and size walk the
 * chain in a loop. plus hands each added element to ContextCombiner mode 1, and minusKey rebuilds
 * only the nodes left of the removed one.
 */
package app.coroutines

import java.io.Serializable

class CombinedContext(
    private val element: ContextElement,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun plus(context: CoroutineContext): CoroutineContext {
        // An empty addition returns this node unchanged; otherwise elements are merged one at a
        // time, each replacing any element with the same key.
        return if (context === EmptyContext) this else context.fold(this, ContextCombiner(1)) as CoroutineContext
    }

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        if (element[key] != null) {
            return left
        }
        val newLeft = left.minusKey(key)
        // Returning the same instance when nothing was removed lets callers detect no change by
        // identity, and an emptied left side collapses to the element alone.
        return if (newLeft === left) this else if (newLeft === EmptyContext) element else CombinedContext(element, newLeft)
    }

    override fun get(key: ContextKey<*>): ContextElement? {
        var current = this
        while (true) {
            current.element[key]?.let { return it }
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    override fun fold(initial: Any?, operation: FoldOperation): Any? {
        // The leftmost element is applied first and this node's element last.
        return operation.apply(left.fold(initial, operation), element)
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext &&
                other.size() == this.size() && other.containsAll(this)

    private fun containsAll(context: CombinedContext): Boolean {
        var current = context
        while (true) {
            if (!contains(current.element)) return false
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return contains(next as ContextElement)
            }
        }
    }

    private fun contains(element: ContextElement): Boolean {
        return this[element.key] == element
    }

    private fun size(): Int {
        // Counts this node's element plus the bare element at the far end; for C over B over A the
        // loop adds one for the middle node and returns 3.
        var count = 2
        var current = left
        while (true) {
            if (current !is CombinedContext) {
                return count
            }
            count++
            current = current.left
        }
    }

    override fun hashCode(): Int =
        left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[${fold("", ContextCombiner(0)) as String}]"
}
