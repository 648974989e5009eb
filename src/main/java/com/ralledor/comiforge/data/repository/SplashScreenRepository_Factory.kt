/*
 * Each get reads preferencesProvider again and builds a new SplashScreenRepository, casting the
 * value to SharedPreferences, so a provider of any other type fails at get.
 */
package com.ralledor.comiforge.data.repository

import com.ralledor.comiforge.data.preferences.SharedPreferences
import javax.inject.Provider

/** Provides a SplashScreenRepository over the preferences that preferencesProvider gives. */
class SplashScreenRepository_Factory(private val preferencesProvider: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = SplashScreenRepository(preferencesProvider.get() as SharedPreferences)

    companion object {
        @JvmStatic
        fun create(preferencesProvider: Provider<*>) = SplashScreenRepository_Factory(preferencesProvider)
    }
}
