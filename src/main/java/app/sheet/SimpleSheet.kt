package app.sheet

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.data.preferences.SharedPreferences
import dagger.android.DispatchingAndroidInjector

/** The create screen's bottom sheet; the injection graph fills its fields, its close button dismisses it. */
class SimpleSheet : BottomSheetDialogFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var sharedPreferences: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var activityInjectors: DispatchingAndroidInjector<Any>
}
