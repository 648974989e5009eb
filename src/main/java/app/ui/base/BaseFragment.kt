package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.T_2

import ads.KeyAdsManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.data.preferences.SharedPreferences

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
abstract class BaseFragment<T : a0.f_2, M : BaseViewModel> : h7.c_2() {
  @LayoutRes
  abstract fun getLayoutId(): Int

  abstract fun setupDarkLayout()

  abstract fun setupDefaultLayout()

  abstract fun initViews()

  abstract fun getViewModelClass(): Class<M>

  lateinit var viewModelFactory: T_2

  lateinit var sharedPreferences: SharedPreferences

  lateinit var firebaseAnalytics: FirebaseAnalytics

  lateinit var binding: T

  lateinit var viewModel: M

  lateinit var keyAdsManager: KeyAdsManager

  init {
    SharedViewModel::class
  }

  final override fun I(savedInstanceState: Bundle?) {
    super.I(savedInstanceState)
    H3.a_2.s(this)
  }

  final override fun J(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = a0.b_2.b(inflater, getLayoutId(), container, false)
    binding.F(z())
    // The view model is scoped to the activity returned by X().
    viewModel = L3.e_2(X(), viewModelFactory).p(getViewModelClass())
    return binding.d
  }

  override fun T(view: View, savedInstanceState: Bundle?) {
    // Kind 1 only casts each state value to Int.
    viewModel.state.e(X(), LogObserver(1, this))
    initViews()
    // Theme 1 selects the dark layout and every other value the default. Both run after initViews.
    if (sharedPreferences.getAppTheme() == 1) {
      setupDarkLayout()
      return
    }
    setupDefaultLayout()
  }
}
