/*
 * A callback resumed with a result, exposing the context it runs in.
 */
package app.coroutines

interface Continuation2<T> {
    fun resumeWith(result: Any)
    val context: CoroutineContext
}
