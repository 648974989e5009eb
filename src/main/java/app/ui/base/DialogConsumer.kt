package app.ui.base

import android.util.Log

import com.ralledor.comiforge.ui.base.BaseActivity

import g0.J_2

import network.NetworkState

import util.GsonUtil

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
class DialogConsumer(@JvmField val activity: BaseActivity, @JvmField val kind: Int) : n7.f_2<Any?> {
  override fun accept(obj: Any?) {
    when (kind) {
      0 -> {
        when (obj as NetworkState?) {
          NetworkState.SUCCESS -> {
            try {
              // The flag and the tag lookup together keep ConfirmReloadAppDialog from being added
              // twice.
              if (!activity.mIsHowThisWorks && activity.y().C("ConfirmReloadAppDialog") == null) {
                Log.e("NetworkState", activity.localClassName)
                activity.mNativeSmartContainer?.let {
                  val manager: J_2 = activity.y()
                  val transaction = g0.a_2(manager)
                  transaction.f(0, it, "ConfirmReloadAppDialog", 1)
                  transaction.d(true)
                  activity.mIsHowThisWorks = true
                }
              }
              // Runs on every SUCCESS, even when no dialog is added. Any exception is printed and
              // swallowed.
              GsonUtil.save(100, false)
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
          null -> throw A2.a_2(2)
          else -> {}
        }
      }
      else -> {
        val shouldReset = obj as Boolean
        // Clearing the flag lets the next SUCCESS show the dialog again.
        if (shouldReset) {
          activity.mIsHowThisWorks = false
        }
      }
    }
  }
}
