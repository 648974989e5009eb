package app.util

import com.ralledor.comiforge.data.preferences.SharedPreferences
import javax.inject.Provider

/** Provides the ad-keys and settings holder over the preferences that preferencesProvider gives. */
class WorkerFactory(private val preferencesProvider: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = PrefsHolder(preferencesProvider.get() as SharedPreferences)
}
