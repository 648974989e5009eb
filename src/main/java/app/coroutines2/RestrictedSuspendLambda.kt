/*
 * Base for suspend lambdas with restricted suspension. Their context is always the empty context,
 * and construction rejects any completion that carries another context.
 */
package app.coroutines2

import app.coroutines.Continuation2
import app.coroutines.CoroutineContext
import app.coroutines.EmptyContext
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedSuspendLambda(
    completion: Continuation2<Any?>?
) : BaseContinuation(completion), FunctionBase<Any?> {
    final override val arity: Int

    init {
        // A null completion passes this check, and toString then renders the object as the lambda
        // itself.
        require(completion == null || completion.context === EmptyContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
        arity = 2
    }

    final override val context: CoroutineContext
        get() = EmptyContext

    final override fun toString(): String {
        return if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
    }
}
