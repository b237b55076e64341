package networkdefaults

import apollo.interceptors.ApolloVersionHeaderInterceptor
import apollo.interceptors.CacheFetchPolicyInterceptor
import apollo.interceptors.PersistedQueryInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import okhttp3.ConnectionPool
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * What every client of the networking module shares: the OkHttp connection pool, the size of the
 * HTTP cache, the Apollo interceptors that run first, and where base URLs point.
 */
object DefaultsConfig {
    /**
     * The system property that points every base URL at another server, given as its URL (for
     * example http://127.0.0.1:8080): its scheme, host and port replace the base URL's, whose path
     * stays.
     */
    const val BASE_URL_PROPERTY = "app.baseUrl"

    const val HTTP_CACHE_SIZE = 10L * 1024 * 1024

    val connectionPool: Lazy<ConnectionPool> = lazy { ConnectionPool() }

    val sharedApolloInterceptors: Lazy<List<ApolloInterceptor>> = lazy {
        listOf(ApolloVersionHeaderInterceptor(), PersistedQueryInterceptor(), CacheFetchPolicyInterceptor())
    }

    /** [url] as the code names it, or on the server of [BASE_URL_PROPERTY] when that is set. */
    fun baseUrl(url: String): String {
        val server = System.getProperty(BASE_URL_PROPERTY)?.toHttpUrlOrNull() ?: return url
        val base = url.toHttpUrlOrNull() ?: return url
        return base.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }
}
