package app.ui.base

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.lifecycle.T_2

import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
abstract class BaseDialogFragment<T : a0.f_2, M : BaseViewModel> : h7.b_2() {
  @LayoutRes
  abstract fun getLayoutId(): Int

  abstract fun getViewModelClass(): Class<M>

  abstract fun initViews()

  lateinit var viewModelFactory: T_2

  lateinit var sharedPreferences: SharedPreferences

  lateinit var firebaseAnalytics: FirebaseAnalytics

  lateinit var binding: T

  lateinit var viewModel: M

  final override fun I(savedInstanceState: Bundle?) {
    super.I(savedInstanceState)
    H3.a_2.s(this)
  }

  final override fun J(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = a0.b_2.b(inflater, getLayoutId(), container, false)
    binding.F(z())
    // Unlike the other bases, this fragment itself is the view model owner.
    viewModel = L3.e_2(this, viewModelFactory).p(getViewModelClass())
    // Vô hiệu hóa tiêu đề cho dialog đúng cách
    g0_3!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    return binding.d
  }

  /**
   * Final, so subclasses do their view setup only in initViews.
   */
  final override fun T(view: View, savedInstanceState: Bundle?) {
    initViews()
  }

  /**
   * Thiết lập animation cho dialog
   */
  fun setupWindowAnimations() {
    f0().window!!.setWindowAnimations(R.style.DialogAnimation)
  }

  /**
   * Đặt chiều rộng của dialog bằng chiều rộng màn hình trừ đi 1/percentage của nó.
   */
  fun setWidthFraction(percentage: Int) {
    // This is the full screen width, not the window's. With width 1080 and percentage 10, 108 is
    // removed, leaving 972. A percentage of 0 throws ArithmeticException.
    val width: Int = Resources.getSystem().displayMetrics.widthPixels
    val params: WindowManager.LayoutParams = g0_3!!.window!!.attributes
    val decreaseValue = width / percentage
    params.width = width - decreaseValue
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    g0_3!!.window!!.setAttributes(params)
  }

  /**
   * Đặt Dialog có thể hủy hay không.
   */
  fun setDialogCancelable(cancelable: Boolean) {
    // Does nothing without a dialog and window. Otherwise it also makes the background
    // transparent.
    if (g0_3 != null && g0_3!!.window != null) {
      g0_3!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      g0_3!!.setCancelable(cancelable)
    }
  }
}
