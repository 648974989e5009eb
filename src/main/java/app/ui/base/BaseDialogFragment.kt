/*
 * Gives dialogs a common setup: Dagger injects the fragment in onCreate, onCreateView inflates the
 * layout, creates a view model scoped to this dialog and turns off the window title, and
 * onViewCreated only calls initViews. Those three steps are final, so subclasses plug in through
 * the abstract members. The helpers below change the live dialog window, so they need the dialog
 * to exist when called.
 */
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
import dagger.android.support.DaggerAppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection

import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
abstract class BaseDialogFragment<T : ViewDataBinding, M : BaseViewModel> : DaggerAppCompatDialogFragment() {
  @LayoutRes
  abstract fun getLayoutId(): Int

  abstract fun getViewModelClass(): Class<M>

  abstract fun initViews()

  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var sharedPreferences: SharedPreferences

  lateinit var firebaseAnalytics: FirebaseAnalytics

  lateinit var binding: T

  lateinit var viewModel: M

  // The injectors of this dialog's child fragments, set with the fields above.
  lateinit var activityInjectors: DispatchingAndroidInjector<Any>

  /**
   * Child fragments are injected through activityInjectors, so it must be set before any child
   * asks for injection.
   */
  override fun androidInjector(): AndroidInjector<Any> = activityInjectors

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
  }

  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    // Unlike the other bases, the owner is this fragment, so the view model is cleared with the
    // dialog rather than shared with the activity.
    viewModel = ViewModelProvider(this, viewModelFactory)[getViewModelClass()]
    // Vô hiệu hóa tiêu đề cho dialog đúng cách
    dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    return binding.root
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initViews()
  }

  /**
   * Thiết lập animation cho dialog
   */
  fun setupWindowAnimations() {
    // requireDialog throws IllegalStateException when no dialog exists yet.
    requireDialog().window!!.setWindowAnimations(R.style.DialogAnimation)
  }

  /**
   * Đặt chiều rộng của dialog bằng chiều rộng màn hình trừ đi 1/percentage của nó.
   */
  fun setWidthFraction(percentage: Int) {
    val width: Int = Resources.getSystem().displayMetrics.widthPixels
    val params: WindowManager.LayoutParams = dialog!!.window!!.attributes
    // Example: on a 1080-pixel screen with percentage 10, 108 is removed, giving 972; percentage 0
    // throws ArithmeticException. The width comes from the system display metrics, not from the
    // window.
    val decreaseValue = width / percentage
    params.width = width - decreaseValue
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialog!!.window!!.setAttributes(params)
  }

  /**
   * Đặt Dialog có thể hủy hay không.
   */
  fun setDialogCancelable(cancelable: Boolean) {
    // Does nothing when there is no dialog or window; otherwise the background is also made
    // transparent along with the cancel setting.
    if (dialog != null && dialog!!.window != null) {
      dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      dialog!!.setCancelable(cancelable)
    }
  }
}
