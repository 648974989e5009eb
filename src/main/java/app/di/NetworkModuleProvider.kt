/*
 * Builds the network chain by index: 1 wraps an OkHttp client in Retrofit, 0 turns that Retrofit
 * into the API repository, and any other index makes the request-signing interceptor from
 * preferences and a context. The first constructor takes the index. The second fixes it at 2 and
 * swaps the slots, so provider supplies the preferences and module supplies the context provider.
 */
package app.di

import android.content.Context
import app.data.AppModule
import javax.inject.Provider as InstanceProvider
import okhttp3.OkHttpClient
import app.network.SignedRequestInterceptor
import app.util.baseUrl
import com.ralledor.comiforge.data.preferences.SharedPreferences
import com.ralledor.comiforge.data.repository.IApiRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModuleProvider : InstanceProvider<Any?> {
    private val index: Int
    private val provider: InstanceProvider<*>
    private val module: Any

    constructor(module: ModuleInstance, provider: InstanceProvider<*>, index: Int) {
        this.index = index
        this.module = module
        this.provider = provider
    }

    // Here the module slot holds the context provider
    constructor(appModule: AppModule, instanceProvider: InstanceProvider<*>) {
        // Index 2 selects the else branch, the only one that reads module as a provider.
        index = 2
        provider = appModule
        module = instanceProvider
    }

    override fun `get`(): Any? {
        return when (index) {
            0 -> {
                val moduleInstance = module as ModuleInstance
                val retrofit = provider.get() as Retrofit
                val apiRepository =
                    retrofit.create(IApiRepository::class.java)

                apiRepository
            }
            1 -> {
                val moduleInstance = module as ModuleInstance
                val httpClient = provider.get() as OkHttpClient
                // The RxJava 2 adapter lets API methods return Rx types, and Gson converts request
                // and response bodies. The setting comiforge.api.url, where set, points the app at
                // another backend than its own, such as a stand-in on this machine.
                val retrofit: Retrofit =
                    Retrofit.Builder()
                        .baseUrl(System.getProperty("comiforge.api.url") ?: baseUrl)
                        .client(httpClient)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()

                retrofit
            }
            else -> {
                val preferences =
                    provider.get() as SharedPreferences
                val instanceProvider =
                    module as InstanceProvider<*>
                val context = instanceProvider.get() as Context

                // A new interceptor is made on each call.
                SignedRequestInterceptor(
                    preferences,
                    context)
            }
        }
    }
}
