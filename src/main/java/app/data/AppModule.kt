package app.data

import android.content.Context
import com.ralledor.comiforge.data.preferences.SharedPreferences
import javax.inject.Provider

/** Provides the app's preferences, over the application context that contextProvider gives. */
class AppModule(private val contextProvider: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = SharedPreferences(contextProvider.get() as Context)

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<*>): AppModule = AppModule(contextProvider)
    }
}
