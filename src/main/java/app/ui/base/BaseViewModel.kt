/*
 * Base view model holding the repository and preferences, plus a state stream that BaseFragment
 * and BaseBottomSheetFragment observe from onViewCreated.
 */
package app.ui.base

import androidx.lifecycle.ViewModel

import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.data.repository.IApiRepository

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
abstract class BaseViewModel : ViewModel() {
  lateinit var apiRepository: IApiRepository

  lateinit var sharedPreferences: SharedPreferences

  val state: EventLiveData = EventLiveData()
}
