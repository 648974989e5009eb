package app.di

import android.app.Application
import android.content.Context
import app.network.ConnectionSpecBuilder
import app.network.HttpClient
import app.network.HttpClientBuilder
import app.network.Protocol
import app.network.SignedRequestInterceptor
import app.util.thread.OkHttpUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralledor.comiforge.db.AppDatabase
import util.collect.CollectionUtils

/**
 * index picks what get() builds: 0 the database, 1 its DAO, 2 analytics, any other value the HTTP
 * client. provider supplies that branch's single input.
 */
class AppModuleProvider(
    module: Any,
    private val provider: InstanceProvider,
    private val index: Int
) : DependencyProvider {
    override fun `get`(): Any? {
        return when (index) {
            0 -> {
                val application = provider.get() as Application
                val builder =
                    com.bumptech.glide.c_2.g(application,
                        AppDatabase::class.java, "chatgpt.db")
                // Main-thread queries are allowed, and the destructive fallback discards data
                // instead of failing when a migration is missing.
                builder.allowMainThreadQueries = true
                builder.multiInstanceInvalidation = false
                builder.fallbackToDestructiveMigration = true

                builder.build() as AppDatabase
            }
            1 -> {
                val database =
                    provider.get() as AppDatabase
                // A null DAO fails here rather than reaching consumers.
                val appDao =
                    database.getAppDao()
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
                val listOf = CollectionUtils.asList(arrayOf
                <Protocol>(Protocol.HTTP_2, Protocol.HTTP_1_1))
                val connectionSpecBuilder: ConnectionSpecBuilder =
                    ConnectionSpecBuilder()
                connectionSpecBuilder.version = 2

                // This overwrites the version set just above, so 3 is what the spec builder keeps.
                connectionSpecBuilder.version = 3

                val httpClientBuilder: HttpClientBuilder =
                    HttpClientBuilder()
                // The spec builder is added before the signing interceptor.
                httpClientBuilder.interceptors.add(connectionSpecBuilder)

                httpClientBuilder.interceptors.add(signedRequestInterceptor)

                listOf.equals(httpClientBuilder.protocols)

                // Protocol preference order is HTTP/2 first, then HTTP/1.1.
                httpClientBuilder.protocols =
                    OkHttpUtil.immutableCopy(listOf)
                httpClientBuilder.connectTimeout =
                    OkHttpUtil.defaultTimeout()

                httpClientBuilder.readTimeout =
                    OkHttpUtil.defaultTimeout()

                HttpClient(httpClientBuilder)
            }
        }
    }
}
