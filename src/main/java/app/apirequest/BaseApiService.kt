/*
 * Builds a service of type T lazily for a TypedProvider. A builder taken from the CacheServiceApi
 * result flow gets a client from SessionFlowProvider with four timeouts read from ServiceLocator,
 * a base URL chosen by source.id and a Moshi converter. It is then built and asked to create
 * source.type.
 */
package app.apirequest

import app.module3.ApiRegistry
import app.registry.TypedProvider
import app.service.locator.ServiceLocator
import app.ui.state.CacheServiceApi
import cookies.SessionFlowProvider
import cookies.TimeoutOptions
import com.squareup.moshi.Moshi
import networkdefaults.DefaultsConfig
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class BaseApiService<T>(
    val source: TypedProvider<T>
) : ApiRequestBase(source) {

    /**
     * The value is built once, on the first access to service.value.
     */
    val service: Lazy<T> = lazy {
        // Exceptions raised while building appear on the first access to service.value, not when a
        // subclass is constructed.
        ApiRegistry
            .getPlatformApi(CacheServiceApi::class.java)
            .getResultFlow()
            .apply {
                val sessions = ApiRegistry.getPlatformApi(SessionFlowProvider::class.java)
                // Each timeout is fetched from ServiceLocator.service separately.
                val connectTimeout = ServiceLocator.service.connectTimeout
                val readTimeout = ServiceLocator.service.readTimeout
                val writeTimeout = ServiceLocator.service.writeTimeout
                val callTimeout = ServiceLocator.service.callTimeout
                client(sessions.observeCookies(
                    TimeoutOptions(readTimeout = readTimeout, writeTimeout = writeTimeout, connectTimeout = connectTimeout, callTimeout = callTimeout)
                ))
                // Each source.id selects its own base URL.
                baseUrl(DefaultsConfig.baseUrl(source.id))
                converterFactories().add(
                    MoshiConverterFactory.create(Moshi.Builder().build())
                )
            }
            .build()
            .create(source.type)
    }
}
