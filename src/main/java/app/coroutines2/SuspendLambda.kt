/*
 * Base for suspend lambdas that inherit the caller's context through ContinuationImpl. It fixes
 * arity at 2 and renders as a lambda when completion is null.
 */
package app.coroutines2

import app.coroutines.Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
    completion: Continuation2<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
    final override val arity: Int = 2

    final override fun toString(): String {
        return if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
    }
}
