/*
 * Provides one app-wide object per index, built from the single dependency its provider returns: 0
 * a Room database from the Application, 1 that database's DAO, 2 the analytics instance for a
 * Context, and any other index an OkHttp client using a signed request interceptor. Each cast
 * fails with ClassCastException if the provider is wired to the wrong type.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.network.SignedRequestInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.db.AppDatabase
import java.util.concurrent.TimeUnit
import javax.inject.Provider as InstanceProvider
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

class AppModuleProvider(
    module: Any,
    private val provider: InstanceProvider<*>,
    private val index: Int
) : InstanceProvider<Any?> {
    override fun `get`(): Any? {
        return when (index) {
            0 -> {
                val application = provider.get() as Application
                val builder =
                    Room.databaseBuilder(application,
                        AppDatabase::class.java, "chatgpt.db")
                // Main-thread queries are allowed, and the destructive fallback discards data
                // instead of failing when a migration is missing. Multi-instance invalidation
                // stays off, as by default.
                builder.allowMainThreadQueries()
                builder.fallbackToDestructiveMigration()

                // Each call builds a new database instance, so keeping a single instance is left
                // to whoever calls get.
                builder.build() as AppDatabase
            }
            1 -> {
                val database =
                    provider.get() as AppDatabase
                val appDao =
                    database.appDao
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

                appDao
            }
            2 -> {
                val context = provider.get() as Context
                val getInstance: FirebaseAnalytics =
                    FirebaseAnalytics.getInstance(context)

                getInstance
            }
            else -> {
                val signedRequestInterceptor =
                    provider.get() as SignedRequestInterceptor
                // HTTP/2 is preferred and HTTP/1.1 stays as a fallback; OkHttp rejects a protocol
                // list without HTTP/1.1.
                val listOf = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
                val connectionSpecBuilder = HttpLoggingInterceptor()
                connectionSpecBuilder.level = HttpLoggingInterceptor.Level.HEADERS

                // This overwrites the level set just above, so NONE is what the logger keeps.
                connectionSpecBuilder.level = HttpLoggingInterceptor.Level.NONE

                val httpClientBuilder = OkHttpClient.Builder()
                // The logger is added before the signing interceptor.
                httpClientBuilder.addInterceptor(connectionSpecBuilder)

                // Application interceptors run in the order added, so the logger would see each
                // request before the signing step changes it.
                httpClientBuilder.addInterceptor(signedRequestInterceptor)

                httpClientBuilder.protocols(listOf)
                // Connect and read each get 10 seconds, while the write timeout keeps its default.
                httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)

                httpClientBuilder.readTimeout(10, TimeUnit.SECONDS)

                httpClientBuilder.build()
            }
        }
    }
}
