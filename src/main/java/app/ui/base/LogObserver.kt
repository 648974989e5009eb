package app.ui.base

import android.util.Log

import androidx.lifecycle.B_2

import g0.u_2

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
class LogObserver(@JvmField val kind: Int) : B_2<Any?> {
  constructor(kind: Int, owner: u_2) : this(kind)

  /**
   * Kinds other than 2 only cast the value, so a value of the wrong type throws
   * ClassCastException. With kind 2, a null message throws.
   */
  override fun b(value: Any?) {
    when (kind) {
      0 -> value as Int
      1 -> value as Int
      2 -> {
        val message = value as String?
        Log.e("BottomSheetChooseCharacter", message!!)
      }
      else -> value as Boolean
    }
  }
}
