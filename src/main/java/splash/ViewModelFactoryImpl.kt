/*
 * Builds a new SplashViewModel on every get call. It passes the DAO and one preferences instance
 * to the constructor, then sets the API repository and a second preferences instance as
 * properties.
 */
package splash

import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.data.repository.IApiRepository
import dao.ChatDao
import javax.inject.Provider

/** Provides the splash view model with its DAO, preferences, API repository and analytics. */
class ViewModelFactoryImpl(
    private val chatDaoProvider: Provider<*>,
    private val preferencesProvider: Provider<*>,
    private val repositoryProvider: Provider<*>,
    private val analyticsProvider: Provider<*>,
    private val basePreferencesProvider: Provider<*>
) : Provider<Any?> {
    override fun get(): Any? {
        // Two separate providers feed preferences: one goes to the constructor, the other to the
        // base property.
        val viewModel = SplashViewModel(chatDaoProvider.get() as ChatDao, preferencesProvider.get() as SharedPreferences)
        viewModel.apiRepository = repositoryProvider.get() as IApiRepository
        // The analytics value is requested but not kept.
        analyticsProvider.get()
        viewModel.sharedPreferences = basePreferencesProvider.get() as SharedPreferences
        return viewModel
    }
}
