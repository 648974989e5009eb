/*
 * Provides a base bottom sheet that inflates a data-binding layout and pairs it with a view model
 * taken from the host activity's ViewModelProvider. Dagger injection runs in onCreate.
 * onCreateView then builds the binding and view model. onViewCreated observes the view model's
 * state, adjusts the dialog window and the sheet container, and finally hands over to initViews.
 * The lateinit fields must be set before onCreateView reads them, or the access throws.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
abstract class BaseBottomSheetFragment<T : ViewDataBinding, M : BaseViewModel> : BottomSheetDialogFragment() {
  @LayoutRes
  abstract fun getLayoutResId(): Int

  abstract fun getViewModelClass(): Class<M>

  abstract fun initViews()

  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var sharedPreferences: SharedPreferences

  lateinit var firebaseAnalytics: FirebaseAnalytics

  lateinit var binding: T

  lateinit var viewModel: M

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
  }

  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
    // Ties binding updates to the view's lifecycle, so observed data stops reaching the layout
    // once the sheet's view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    val activity: FragmentActivity = requireActivity()
    val factoryRefs: ViewModelProvider.Factory = viewModelFactory
    // Scoped to the activity, so the view model outlives the sheet and is the same instance other
    // fragments of that activity get for this class.
    val vm = ViewModelProvider(activity, factoryRefs)[getViewModelClass()]
    viewModel = vm
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.state.observe(viewLifecycleOwner, LogObserver(0, this))
    dialog?.window?.apply {
      setFlags(512, 512)
      decorView.systemUiVisibility = 4102
    }
    val dialog: Dialog? = dialog
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
      // The cast throws ClassCastException unless the sheet container's layout params are
      // CoordinatorLayout.LayoutParams; the 40 is a top margin in pixels.
      val params = (layoutParams as CoordinatorLayout.LayoutParams).apply { setMargins(0, 40, 0, 0) }
      layoutParams = params
      BottomSheetBehavior.from(this).apply {
        val callback = BottomSheetStateCallback(0, params)
        addBottomSheetCallback(callback)
      }
    }
    // Runs last, so subclasses find binding, viewModel and the window changes already in place.
    initViews()
  }

  /**
   * Subclasses call this in onCreate: the sheet opens as a normal dialog in the material bottom
   * sheet style.
   */
  fun setupSheet() {
    setStyle(STYLE_NORMAL, com.google.android.material.R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog)
  }
}
