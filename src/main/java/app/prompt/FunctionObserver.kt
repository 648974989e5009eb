/*
 * Adapts an `AdCallback` to a LiveData `Observer`: each emitted value is passed straight to
 * `function.invoke`.
 */
package app.prompt

import androidx.lifecycle.Observer
import callback.AdCallback
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val function: AdCallback,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {

    // Implements FunctionAdapter
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash depend only on the wrapped callback, so two observers wrapping the same
     * callback are equal whatever their `kind`.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
