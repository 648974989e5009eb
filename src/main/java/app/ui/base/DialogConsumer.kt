/*
 * Reacts to RxJava items in one of two modes chosen by kind. Kind 0 reads a NetworkState and, on
 * SUCCESS, adds mainFragment under the tag ConfirmReloadAppDialog, with mIsHowThisWorks as the
 * guard. Any other kind reads a Boolean; true clears that guard so the fragment can be added
 * again.
 */
package app.ui.base

import android.util.Log

import analytics.AnalyticsTracker
import androidx.fragment.app.FragmentManager
import com.ralledor.comiforge.ui.base.BaseActivity
import io.reactivex.functions.Consumer

import network.NetworkState

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
class DialogConsumer(@JvmField val activity: BaseActivity<*, *>, @JvmField val kind: Int) : Consumer<Any?> {
  override fun accept(obj: Any?) {
    when (kind) {
      0 -> {
        when (obj as NetworkState?) {
          NetworkState.SUCCESS -> {
            try {
              if (!activity.mIsHowThisWorks && activity.supportFragmentManager.findFragmentByTag("ConfirmReloadAppDialog") == null) {
                Log.e("NetworkState", activity.localClassName)
                activity.mainFragment?.let {
                  val manager: FragmentManager = activity.supportFragmentManager
                  val transaction = manager.beginTransaction()
                  // Container id 0 adds the fragment without a container view;
                  // commitAllowingStateLoss lets it run even after the activity saved its state.
                  transaction.add(0, it, "ConfirmReloadAppDialog")
                  transaction.commitAllowingStateLoss()
                  activity.mIsHowThisWorks = true
                }
              }
              // Runs on every SUCCESS, even when the guard skips the add; exceptions here are only
              // printed.
              AnalyticsTracker.post(100, false)
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
          // Thrown outside the try, so a null item propagates to the caller.
          null -> throw NullPointerException()
          else -> {}
        }
      }
      else -> {
        val shouldReset = obj as Boolean
        if (shouldReset) {
          activity.mIsHowThisWorks = false
        }
      }
    }
  }
}
