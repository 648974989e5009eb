/*
 * Base runtime exception that carries the fragment involved in the failure.
 */
package app.fragment.error

import androidx.fragment.app.Fragment

abstract class FragmentException(@JvmField val fragment: Fragment, message: String?) : RuntimeException(message)
