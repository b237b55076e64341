package app.defaults2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Runs after the auth and correlation interceptors, right before the request leaves the app's
 * chain: a request that names no Accept type asks for JSON, and a response that names no
 * Content-Type is marked as JSON, the only body the app's services send.
 */
class TrailingDefaultsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val outgoing = if (request.header(ACCEPT) == null) {
            request.newBuilder().header(ACCEPT, JSON).build()
        } else {
            request
        }
        val response = chain.proceed(outgoing)
        return if (response.header(CONTENT_TYPE) == null && response.body != null) {
            response.newBuilder().header(CONTENT_TYPE, JSON).build()
        } else {
            response
        }
    }

    private companion object {
        const val ACCEPT = "Accept"
        const val CONTENT_TYPE = "Content-Type"
        const val JSON = "application/json"
    }
}
