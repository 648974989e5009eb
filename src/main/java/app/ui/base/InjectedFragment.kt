package app.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.PrefsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.data.preferences.SharedPreferences
import dagger.android.DispatchingAndroidInjector

/**
 * The fields the injection graph fills on a screen. The screens below that the graph names have no
 * other part in the app: no code opens them.
 */
abstract class InjectedFragment : Fragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var sharedPreferences: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var keyAdsManager: PrefsHolder
    lateinit var activityInjectors: DispatchingAndroidInjector<Any>
}
