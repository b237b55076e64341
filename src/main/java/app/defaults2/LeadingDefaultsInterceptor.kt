package app.defaults2

import apiheaders.ApiHeaders
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * First interceptor of the app's chain: puts the session's default headers on each request that
 * does not set them itself, and a Cache-Control of [maxAgeSeconds] when the request has none
 * (0 makes every cached response be revalidated).
 */
class LeadingDefaultsInterceptor(private val maxAgeSeconds: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // A header the request already carries wins over the session default of the same name.
        ApiHeaders.headers.forEach { (name, value) ->
            if (request.header(name) == null) {
                builder.header(name, value)
            }
        }
        if (request.header("Cache-Control") == null) {
            builder.cacheControl(CacheControl.Builder().maxAge(maxAgeSeconds, TimeUnit.SECONDS).build())
        }
        return chain.proceed(builder.build())
    }
}
