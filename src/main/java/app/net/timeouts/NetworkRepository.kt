/*
 * Creates Retrofit service instances and caches each one under a key built from the provider id,
 * service type and Moshi instance. createService reuses one shared Retrofit.Builder, so it sets
 * the converter and base URL for each service inside a lock before building. The builder therefore
 * keeps the settings of the most recent build.
 */
package app.net.timeouts

import app.defaults.MoshiDefaults
import app.registry.TypedProvider
import app.ui.state.CacheServiceApi
import com.squareup.moshi.Moshi
import app.netadapter.RequestInterceptor
import networkdefaults.DefaultsConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class NetworkRepository(
    private val builder: Retrofit.Builder,
    private val okHttpClient: OkHttpClient?
) : CacheServiceApi {

    private val adapterCache = mutableMapOf<String, Any?>()

    override fun getResultFlow(): Retrofit.Builder = builder

    private val lazyRetrofit = lazy {
        okHttpClient?.newBuilder()?.run {
            this.interceptors().add(
                0, RequestInterceptor()
            )
            build()
        }
    }

    override fun <T : Any> createService(
        provider: TypedProvider<T>,
        moshi: Moshi?,
    ): T {
        // Example: id "a", type com.x.Api and no Moshi give "a|com.x.Api|"; passing a Moshi adds
        // its hash code, so each instance gets its own entry.
        val cacheKey = provider.run {
            "$id|${type.getCanonicalName()}|${moshi?.hashCode() ?: ""}"
        }
        return adapterCache.getOrPut(cacheKey) {
            synchronized(this) {
                builder.run {
                    // Clearing first makes the chosen Moshi converter the only one on the reused
                    // builder.
                    converterFactories().clear()
                    // use static moshi instance
                    converterFactories().add(0, MoshiConverterFactory.create(moshi ?: MoshiDefaults.moshi))
                    baseUrl(DefaultsConfig.baseUrl(provider.id))
                    build().create(provider.type)
                }
            }
        } as T
    }
}
