/*
 * Builds and tracks one "serviceResponse" analytics event each time it is invoked. The fixed
 * fields come first: method, scheme, host, encoded path, round-trip time, status, content type and
 * content length. A copy of the extra pairs follows them. Reading extraPairs.value here starts
 * header collection if it has not run yet. Flag bit 4 is set on top of the event's existing flags
 * before the event goes to the platform AnalyticsTracker.
 */
package network.logging

import network.logging.ResponseLoggingInterceptor.HttpHeaders.responseHeaderValue
import okhttp3.Request
import okhttp3.Response
import app.analytics.events.AnalyticsTracker
import app.analytics.events.NamedEvent
import app.module3.ApiRegistry

class ResponseEventBuilder(
    private val request: Request,
    private val responseTime: Long,
    private val statusCode: Int,
    private val response: Response,
    private val contentLength: Long,
    private val extraPairs: Lazy<Array<Pair<String, Any?>>>,
) : () -> Unit {
    override fun invoke() {
        val requestMethodType = request.method
        val contentType = response.responseHeaderValue("Content-Type").orEmpty()
        val prepared = extraPairs.value
        val preparedArray = prepared.copyOf()

        val networkEvent = NamedEvent(
            "serviceResponse",
            arrayOf<Pair<String, Any?>>(
                "method" to requestMethodType,
                "protocol" to request.url.scheme,
                "host" to request.url.host,
                "path" to request.url.encodedPath,
                "responseTime" to responseTime,
                "statusCode" to statusCode,
                "contentType" to contentType,
                "contentLength" to contentLength,
            ) + preparedArray,
        )

        // Mark the event with flag bit 4
        networkEvent.flags = networkEvent.flags or 4

        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)
            .track(networkEvent)
    }
}
