/*
 * Looks up Throwable.addSuppressed(Throwable) once by reflection, when the companion is
 * initialised, and keeps it in addSuppressedMethod. The field is null when the runtime's Throwable
 * has no public method with that name and a single Throwable parameter.
 */
package throwableutil

import java.lang.reflect.Method

abstract class ThrowableSuppression {
    companion object {
        @JvmField
        val addSuppressedMethod: Method? = run {
            var addMethod: Method? = null
            val methodsAndConstructors: Array<Method> = Throwable::class.java.methods
            for (m in methodsAndConstructors) {
                if ("addSuppressed" == m.name) {
                    val p = m.parameterTypes
                    // Checking the parameter type as well as the name selects only the overload
                    // that takes a single Throwable.
                    if (p.size == 1 && p[0] == Throwable::class.java) {
                        addMethod = m
                        break
                    }
                }
            }
            // getSuppressed is searched for as well, but the result is not kept
            for (m in methodsAndConstructors) {
                if ("getSuppressed" == m.name) {
                    break
                }
            }
            addMethod
        }
    }
}
