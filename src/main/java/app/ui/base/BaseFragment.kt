/*
 * Gives full-screen fragments a common setup: Dagger injection in onCreate, then a data-binding
 * layout and a view model shared through the host activity's ViewModelProvider. Once the view
 * exists, it observes the view model's state and runs initViews. It then calls exactly one of
 * setupDarkLayout or setupDefaultLayout, chosen by the stored theme.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import dagger.android.support.DaggerFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection

import app.util.PrefsHolder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.data.preferences.SharedPreferences

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
abstract class BaseFragment<T : ViewDataBinding, M : BaseViewModel> : DaggerFragment() {
  @LayoutRes
  abstract fun getLayoutId(): Int

  abstract fun setupDarkLayout()

  abstract fun setupDefaultLayout()

  abstract fun initViews()

  abstract fun getViewModelClass(): Class<M>

  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var sharedPreferences: SharedPreferences

  lateinit var firebaseAnalytics: FirebaseAnalytics

  lateinit var binding: T

  lateinit var viewModel: M

  lateinit var keyAdsManager: PrefsHolder

  // The injectors of this fragment's child fragments, set with the fields above.
  lateinit var activityInjectors: DispatchingAndroidInjector<Any>

  /**
   * activityInjectors must be set before a child fragment asks for injection.
   */
  override fun androidInjector(): AndroidInjector<Any> = activityInjectors

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
  }

  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    // requireActivity throws IllegalStateException if the fragment is not attached; the activity
    // scope makes fragments of one activity share an instance of each class.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[getViewModelClass()]
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.state.observe(viewLifecycleOwner, LogObserver(1, this))
    initViews()
    // Only the value 1 selects the dark layout; every other value falls through to the default
    // layout.
    if (sharedPreferences.appTheme == 1) {
      setupDarkLayout()
      return
    }
    setupDefaultLayout()
  }
}
