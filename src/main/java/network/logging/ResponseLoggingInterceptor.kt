/*
 * Times each call and reports its response as analytics events. The opt-out and apolloVersion
 * headers are stripped before the request continues down the chain, and their values travel in a
 * RequestInfo. Unless the request opted out, logResponse samples a "serviceResponse" event through
 * the Gate. It also reports, as a separate event, any response whose size exceeds the Gate's
 * limit; both events share one lazily built set of header pairs. The returned response carries
 * added headers that restore apolloVersion and describe the original request and its timing.
 */
package network.logging

import network.logging.ResponseLoggingInterceptor.HttpHeaders.responseHeaderValue
import network.logging.ResponseLoggingInterceptor.HttpHeaders.withInterceptorHeaders
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.headersContentLength
import okhttp3.internal.http.RealInterceptorChain
import app.analytics.events.AnalyticsTracker
import app.analytics.events.NamedEvent
import app.module3.ApiRegistry
import app.networking.config.NetworkConfigProvider
import android.os.SystemClock
import java.io.IOException
import java.util.Locale

/**
 * Logs responses as analytics events.
 */
class ResponseLoggingInterceptor : Interceptor {
    /**
     * Resolved from ApiRegistry on first use, then reused both for sampling events and for the
     * payload size check.
     */
    private val sampler: Lazy<Gate> = lazy { ApiRegistry.requireApi(Gate::class.java) }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException for any other Interceptor.Chain implementation, so
        // this interceptor must run inside OkHttp's own chain.
        val exchange = chain as RealInterceptorChain
        val sentRequest = exchange.request()
        // Must run before proceed so the internal headers never reach the network; the original
        // request is used only to read them.
        val requestInfo = storeRequestHeaders(sentRequest)
        val (cleanRequest, metadata) = requestInfo
        // elapsedRealtime is monotonic, so the difference covers everything later in the chain and
        // is unaffected by wall-clock changes.
        val responseStart = SystemClock.elapsedRealtime()
        val serverResponse = exchange.proceed(cleanRequest)
        val roundTripMs = SystemClock.elapsedRealtime() - responseStart

        // Requests that opted out of logging are not logged
        if (metadata.optedOut.not()) {
            // The lambda runs only if the lazy header pairs are read, that is, when a sampled
            // event or an oversize event is built.
            logResponse(cleanRequest, serverResponse, roundTripMs) {
                val extra = mutableListOf<Pair<String, Any?>>()

                val apolloVersion = metadata.apolloVersion
                if (apolloVersion != null) {
                    extra.add("apolloVersion" to apolloVersion)
                }

                if (NetworkConfigProvider.getNetworkConfig().isRedirectLoggingEnabled()) {
                    serverResponse.priorResponse?.let { previousResponse ->
                        // The chain is only listed when the prior response was a redirect
                        when (previousResponse.code) {
                            // Any other prior status, such as 304 or 401, returns only the
                            // apolloVersion pair from the lambda.
                            300,
                            301,
                            302,
                            303,
                            307,
                            308,
                            -> { }

                            else -> return@logResponse extra.toTypedArray()
                        }

                        // Walks from the final response back through priorResponse, so entries are
                        // newest first: a 302 followed by a 200 gives [200 entry, 302 entry]. Only
                        // the immediate prior code was checked, so earlier hops are listed
                        // whatever their code.
                        val redirectionStack = mutableListOf<Map<String, String>>()
                        var currentResponse: Response? = serverResponse

                        while (currentResponse != null) {
                            val redirectionHeaders = mutableMapOf<String, String>()

                            val previousRequest = currentResponse.request
                            redirectionHeaders["host"] = previousRequest.url.host
                            redirectionHeaders["path"] = previousRequest.url.encodedPath
                            redirectionHeaders["statusCode"] = currentResponse.code.toString()
                            // Per-hop time from OkHttp's send and receive timestamps in
                            // milliseconds, measured separately from roundTripMs.
                            redirectionHeaders["responseTime"] =
                                (currentResponse.receivedResponseAtMillis - currentResponse.sentRequestAtMillis).toString()

                            redirectionStack += redirectionHeaders
                            currentResponse = currentResponse.priorResponse
                        }
                        extra.add("redirections" to redirectionStack)
                    }
                }

                extra.toTypedArray()
            }
        }

        // Returned even when logging is skipped, so callers always get the added interceptor
        // headers.
        return serverResponse.withInterceptorHeaders(roundTripMs, metadata)
    }

    private fun storeRequestHeaders(request: Request): Pair<Request, RequestInfo> {
        val updatedRequest = request.newBuilder()

        // Internal headers are read and removed before the request is sent
        val headers = request.headers
        // OkHttp's Headers lookup ignores case, and the header's presence alone opts the request
        // out, whatever its value.
        val optedOutOfLogging = headers["glass-logging-opt-out"] != null
        if (optedOutOfLogging)
            updatedRequest.removeHeader("glass-logging-opt-out")
        val apolloVersion = headers["apolloVersion"]
        if (apolloVersion != null) {
            updatedRequest.removeHeader("apolloVersion")
        }
        val bridgedRequest = updatedRequest.build()
        // Host, method, path and scheme are read from the original request; removing headers does
        // not change them.
        val uri = request.url

        return bridgedRequest to RequestInfo(
            apolloVersion,
            uri.host,
            request.method,
            uri.encodedPath,
            uri.scheme,
            optedOutOfLogging
        )
    }

    /**
     * Logs only responses that have a networkResponse, so a response served wholly from cache
     * produces no event. Content length is read from the network response's headers, while status
     * and content type come from the final response.
     */
    private fun logResponse(
        request: Request,
        response: Response,
        responseTimeMillis: Long,
        extraPairSupplier: () -> Array<Pair<String, Any?>>,
    ) {
        response.networkResponse?.let { actualResponse ->
            val contentLengthValue = actualResponse.headersContentLength()
            val pairBuilder = HeaderCollector(
                this,
                request,
                response,
                extraPairSupplier
            )
            // Shared by both events below, so header collection and the extra-pair lambda run at
            // most once, and not at all if neither event is built.
            val lazyPairs = lazy(pairBuilder)

            // Image responses with status 200 are skipped unless the content type filter is turned off
            val networkConfig = NetworkConfigProvider.getNetworkConfig()
            val skipFilterConditions = networkConfig.isAnalyticsImageEventsEnabled()
            val statusCode = response.code
            // Example: with image events disabled, a 200 "image/png" response is skipped here,
            // while a 404 image or a 200 JSON response goes on to sampling.
            val restrictedAsset = !skipFilterConditions &&
                statusCode == 200 &&
                response.responseHeaderValue("Content-Type").orEmpty().startsWith("image/")

            // Log response as an event at a specific rate
            if (!restrictedAsset) {
                val responseLogger = ResponseEventBuilder(
                    request,
                    responseTimeMillis,
                    statusCode,
                    response,
                    contentLengthValue,
                    lazyPairs
                )
                // The gate receives the status code and decides whether responseLogger runs.
                sampler.value.runWithChance(statusCode, responseLogger)
            }

            // Dividing by 1,000,000 gives millions of bytes, matching the payloadSizeMb key:
            // 2,500,000 bytes gives 2.5, reported as "2.50". This check runs even for skipped
            // images and unsampled responses.
            val bodyKilobytes = contentLengthValue / 1_000_000f
            val gate = sampler.value
            if (gate.exceedsLimit(bodyKilobytes)) {
                // Log separately when the payload size is over the limit
                val methodName = request.method
                val contentType = response.responseHeaderValue("Content-Type").orEmpty()
                val prepared = lazyPairs.value
                val preparedArray = prepared.copyOf()
                // Locale.US keeps a dot as the decimal separator whatever the device locale.
                val sizeLabel = String.format(Locale.US, "%.2f", bodyKilobytes)
                val url = request.url
                val protocol = url.scheme
                val path = url.encodedPath

                val oversizeEvent = NamedEvent(
                    "serviceResponseExceedsLimit",
                    arrayOf<Pair<String, Any?>>(
                        "payloadSizeMb" to sizeLabel,
                        "method" to methodName,
                        "protocol" to protocol,
                        "host" to url.host,
                        "path" to path,
                        "statusCode" to statusCode,
                        "contentType" to contentType,
                    ) + preparedArray,
                )
                ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(oversizeEvent)
            }
        }
    }

    /**
     * Values read from the request before it is sent; withInterceptorHeaders writes them back as
     * response headers.
     */
    class RequestInfo(
        val apolloVersion: String?,
        val bridgedHost: String,
        val bridgedMethod: String,
        val bridgedPath: String,
        val bridgedProtocol: String,
        val optedOut: Boolean,
    )

    /**
     * Utility function for handling certain header data
     */
    object HttpHeaders {
        /**
         * Obtain the properties retained from the request so it can be added onto the response with its processing time
         */
        fun Response.withInterceptorHeaders(responseTimeMillis: Long, requestInfo: RequestInfo): Response {
            // addHeader appends, so a name already on the response keeps its old values alongside
            // the new one.
            val builder = newBuilder()
            val apolloHeader = requestInfo.apolloVersion
            if (apolloHeader != null) {
                // Add back the apolloVersion value
                builder.addHeader("apolloVersion", apolloHeader)
            }
            // Put in values of the original request
            builder.addHeader(
                "interceptorBridgedHost",
                requestInfo.bridgedHost
            )
            builder.addHeader(
                "interceptorBridgedMethod",
                requestInfo.bridgedMethod
            )
            builder.addHeader(
                "interceptorBridgedPath",
                requestInfo.bridgedPath
            )
            builder.addHeader(
                "interceptorBridgedProtocol",
                requestInfo.bridgedProtocol
            )
            // Time spent in the rest of the chain
            builder.addHeader("interceptorResponseTime", responseTimeMillis.toString())
            return builder.build()
        }

        /**
         * Returns the name as stored in the headers, matched ignoring case, or null when absent;
         * Headers iterates as name-value pairs.
         */
        private fun Headers.findHeaderName(name: String) = firstOrNull { (key) -> key.equals(name, true) }?.first

        /**
         * All values for the name, joined with ", " in order, or null when the header is missing.
         */
        fun Request.requestHeaderValue(headerName: String) =
            headers.findHeaderName(headerName)?.let { key ->
                headers.values(key).joinToString()
            }

        /**
         * Same lookup and joining as requestHeaderValue, applied to the response headers.
         */
        fun Response.responseHeaderValue(headerName: String) =
            headers.findHeaderName(headerName)?.let { key ->
                headers.values(key).joinToString()
            }
    }
}
