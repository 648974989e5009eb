/*
 * Serves as the fold step in two modes: index 0 joins element texts for toString, and any other
 * index adds one element to an accumulated context. Adding first drops any element with the same
 * key, then places the new element so that a continuation interceptor, if present, stays
 * outermost.
 */
package app.coroutines

class ContextCombiner(private val index: Int) : FoldOperation {
    override fun apply(acc: Any?, element: Any): Any {
        return when (index) {
            0 -> {
                val str = acc as String
                val contextElement = element as ContextElement
                // The first element gets no leading comma, so A then B gives "A, B".
                if (str.length == 0) contextElement.toString()
                else "$str, $contextElement"
            }
            else -> {
                val context = acc as CoroutineContext
                val contextElement = element as ContextElement
                val minusKey = context.minusKey(contextElement.key)
                if (minusKey === EmptyContext) {
                    contextElement
                } else {
                    val interceptorKey = ContinuationInterceptorKey
                    val transformedElement = minusKey[interceptorKey] as ContinuationInterceptor?
                    if (transformedElement == null) {
                        CombinedContext(
                            contextElement,
                            minusKey
                        )
                    } else {
                        // With only the interceptor left, the result is the interceptor over the
                        // new element; otherwise the new element sits between the interceptor and
                        // the rest.
                        val left = minusKey.minusKey(interceptorKey)
                        if (left === EmptyContext) {
                            CombinedContext(
                                transformedElement,
                                contextElement
                            )
                        } else {
                            CombinedContext(
                                transformedElement,
                                CombinedContext(contextElement, left)
                            )
                        }
                    }
                }
            }
        }
    }
}
