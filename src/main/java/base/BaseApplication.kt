package base

import android.app.Application
import app.core.ApplicationModule
import app.di.ModuleInstance
import app.injection.AppComponent
import com.ralledor.comiforge.AppApplication
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Builds the app's injection graph at start. The component fills this application's fields, and
 * its injector map is what dagger-android's injection of every screen and service goes through.
 */
abstract class BaseApplication : Application(), HasAndroidInjector {
    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        AppComponent(ModuleInstance(), ApplicationModule(), this as AppApplication).inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = injector
}
