/*
 * Guards automatic persisted queries against oversized variables. When a request has APQ enabled
 * and the network config's size restriction is on, the serialized variables are measured. If they
 * exceed the configured maximum, the request is logged and rebuilt as a plain POST that carries
 * the full document. Every other request passes through with its settings unchanged.
 */
package apollo.interceptors

import app.module3.ApiRegistry
import app.networking.config.NetworkConfigProvider
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.variablesJson
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import kotlinx.coroutines.flow.Flow
import logging.LogTagged
import logging.Logger2

class PersistedQueryInterceptor : ApolloInterceptor, LogTagged {
    /**
     * The logger's TAG also serves as this class's LogTagged TAG and tags the diagnostic event.
     */
    val logger = Logger2("GlassApollo3PersistedOperationInterceptor")

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        val requestBuilder = request.newBuilder()
        // The flag is nullable; null counts as disabled, so only an explicit true reaches the size
        // check.
        val enableAPQ = request.enableAutoPersistedQueries
        if (enableAPQ == true && NetworkConfigProvider.getNetworkConfig().isSizeRestrictionEnabled()) {
            // The length of this JSON string is a character count. That count is what gets
            // compared to the limit and reported as sizeInBytes.
            val variables = request.operation.variablesJson(CustomScalarAdapters.Empty)
            // Too large variables fall back to a regular POST with the full document
            if (variables.length > NetworkConfigProvider.getNetworkConfig().maxAllowableSize) {
                // Example: with maxAllowableSize 2048, variables of 2049 characters take this
                // path, while exactly 2048 stay on APQ.
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                    "PERSISTED_QUERY_TOO_LARGE",
                    DiagnosticMetaData(
                        EventSource.PLATFORM,
                        logger.TAG,
                        mapOf(
                            "APQOperationIdentifier" to request.operation.id(),
                            "APQOperationName" to request.operation.name(),
                            "sizeInBytes" to variables.length,
                            "sizeThreshold" to NetworkConfigProvider.getNetworkConfig().maxAllowableSize
                        )
                    ),
                    "${request.operation.name()} (${variables.length}) exceeded the " +
                            "${NetworkConfigProvider.getNetworkConfig().maxAllowableSize} byte limit, falling back to POST"
                )
                // The three settings work together. Sending the document and disabling APQ replace
                // the hash-only request, and forcing POST keeps the large variables in the body
                // instead of the URL.
                requestBuilder.sendDocument(true)
                    .enableAutoPersistedQueries(false)
                    .httpMethod(HttpMethod.Post)
            }
        }
        return chain.proceed(requestBuilder.build())
    }

    override val TAG: String
        get() = logger.TAG
}
