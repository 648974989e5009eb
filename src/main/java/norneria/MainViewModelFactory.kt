/*
 * Builds a new MainActivityViewModel on every get call. The splash repository goes into its
 * constructor, and the API repository and preferences are then set as properties from their
 * providers.
 */
package norneria

import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.data.repository.IApiRepository
import com.ralledor.comiforge.data.repository.SplashScreenRepository
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import javax.inject.Provider

/** Provides the main screen's view model with its repository, API repository, analytics and preferences. */
class MainViewModelFactory(
    private val splashScreenRepositoryProvider: Provider<*>,
    private val repositoryProvider: Provider<*>,
    private val analyticsProvider: Provider<*>,
    private val preferencesProvider: Provider<*>
) : Provider<Any?> {
    override fun get(): Any? {
        // If a provider yields the wrong type, these casts throw ClassCastException.
        val viewModel = MainActivityViewModel(splashScreenRepositoryProvider.get() as SplashScreenRepository)
        viewModel.apiRepository = repositoryProvider.get() as IApiRepository
        // The analytics value is requested but not kept on the view model.
        analyticsProvider.get()
        viewModel.sharedPreferences = preferencesProvider.get() as SharedPreferences
        return viewModel
    }
}
