package app.apirequest

import app.module3.ApiRegistry
import app.registry.TypedProvider
import app.service.locator.ServiceLocator
import app.ui.state.CacheServiceApi
import cookies.SessionFlowProvider
import cookies.TimeRange
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class BaseApiService<T>(
    val source: TypedProvider<T>
) : ApiRequestBase(source) {

    /**
     * The value is built once, on the first access to config.value.
     */
    val config: Lazy<T> = lazy {
        ApiRegistry
            .getPlatformApi(CacheServiceApi::class.java)
            .getResultFlow()
            .apply {
                val sessions = ApiRegistry.getPlatformApi(SessionFlowProvider::class.java)
                // Each timeout is fetched from ServiceLocator.getService() separately.
                val connectTimeout = ServiceLocator.getService().connectTimeout
                val readTimeout = ServiceLocator.getService().readTimeout
                val writeTimeout = ServiceLocator.getService().writeTimeout
                val callTimeout = ServiceLocator.getService().callTimeout
                // The arguments go read, write, connect, call, which is a different order from the
                // lines above, so a reorder must keep the mapping.
                a = sessions.observeCookies(
                    TimeRange(readTimeout, writeTimeout, connectTimeout, callTimeout)
                )
                a(source.endpoint())
                c.add(
                    MoshiConverterFactory.create(Moshi.Builder().build())
                )
            }
            .b()
            .b(source.serviceClass())
    }
}
