package app.sheet

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.data.preferences.SharedPreferences
import dagger.android.DispatchingAndroidInjector

/**
 * The create screen's plain bottom sheet. The component injects the members below; its close
 * action (SwitchClickListener kind 24) dismisses it.
 */
class SimpleSheet : BottomSheetDialogFragment() {
    lateinit var activityInjectors: DispatchingAndroidInjector<Any>
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var sharedPreferences: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
}
