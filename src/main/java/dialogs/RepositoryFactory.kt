/*
 * Builds a new view model on every get call, picking its class by index, then sets its API
 * repository and preferences from the injected providers.
 */
package dialogs

import app.premium.PremiumViewModel
import app.repository.RepositoryViewModel
import app.ui.base.BaseViewModel
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.data.repository.IApiRepository
import javax.inject.Provider

/** Provides index 0 RepositoryViewModel, index 1 PremiumViewModel, with their repository and preferences. */
class RepositoryFactory(
    private val repositoryProvider: Provider<*>,
    private val analyticsProvider: Provider<*>,
    private val preferencesProvider: Provider<*>,
    private val index: Int
) : Provider<Any?> {
    override fun get(): Any? {
        // Only index 0 gives RepositoryViewModel; every other index, not just 1, gives
        // PremiumViewModel.
        val viewModel: BaseViewModel = if (index == 0) RepositoryViewModel() else PremiumViewModel()
        // A provider that yields another type makes these casts throw ClassCastException.
        viewModel.apiRepository = repositoryProvider.get() as IApiRepository
        analyticsProvider.get()
        viewModel.sharedPreferences = preferencesProvider.get() as SharedPreferences
        return viewModel
    }
}
