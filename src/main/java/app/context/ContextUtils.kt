/*
 * Merges two coroutine contexts; right-hand elements replace same-keyed left ones.
 */
package app.context

import kotlin.coroutines.CoroutineContext

/** Coroutine context helpers. */
object ContextUtils {
    fun plus(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
