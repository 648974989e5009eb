/*
 * Checks each state value's type by kind: 0 and 1 expect Int, 2 logs a String, and other kinds
 * expect Boolean, so a wrong type throws ClassCastException.
 */
package app.ui.base

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
class LogObserver(@JvmField val kind: Int) : Observer<Any?> {
  constructor(kind: Int, owner: Fragment) : this(kind)

  override fun onChanged(value: Any?) {
    when (kind) {
      0 -> value as Int
      1 -> value as Int
      2 -> {
        // A null message fails at the !! with NullPointerException.
        val message = value as String?
        Log.e("BottomSheetChooseCharacter", message!!)
      }
      else -> value as Boolean
    }
  }
}
