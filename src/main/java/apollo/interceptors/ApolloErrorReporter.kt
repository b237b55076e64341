/*
 * Turns GraphQL errors in Apollo responses into error logs. The interceptor passes each response
 * it observes here, and while error logging is enabled, each error becomes one LogSink entry. Each
 * entry carries the message, the optional code, the service name and per-entity codes from the
 * error's extensions. It also carries the id and name of the request given at construction, tagged
 * with the interceptor logger's TAG.
 */
package apollo.interceptors

import app.module3.ApiRegistry
import app.networking.config.NetworkConfigProvider
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource

class ApolloErrorReporter(
    private val interceptor: ApolloFailureLogger,
    private val request: ApolloRequest<*>
) : suspend (ApolloResponse<*>) -> Unit {
    /** Reports each response of the flow that the interceptor observes. */
    override suspend fun invoke(response: ApolloResponse<*>) = report(response)

    fun report(response: ApolloResponse<*>) {
        // The config is read for every response, so toggling the flag takes effect without
        // rebuilding the reporter.
        val shouldReport = NetworkConfigProvider.getNetworkConfig().isApolloErrorLoggingEnabled()
        if (shouldReport && response.hasErrors()) {
            val errors = response.errors
            errors?.forEach { error ->
                val code = error.extensions?.get("code") as? String
                val serviceName = error.extensions
                    ?.get("serviceName") as? String
                // Values are read with as?, so a missing key or a value of another type gives
                // null, and that field is left out of the metadata.
                val entityErrors = error.extensions?.get("entityErrors") as? List<Map<String, Any>>
                var errorEntityList: ArrayList<Map<String, String>>? = null

                if (!entityErrors.isNullOrEmpty()) {
                    errorEntityList = ArrayList()
                    entityErrors.forEach { entity ->
                        val entityCode = entity["code"] as? String
                        val entityUpstreamErrorCode = entity["upstreamErrorCode"] as? String
                        val entityErrorMap = mutableMapOf<String, String>()
                        entityCode?.let { entityErrorMap["entityCode"] = it }
                        entityUpstreamErrorCode?.let { entityErrorMap["entityUpstreamErrorCode"] = it }
                        // Example: with two entities, one holding only upstreamErrorCode "U" and
                        // one holding neither code, the list becomes
                        // [{entityUpstreamErrorCode=U}].
                        if (entityErrorMap.isNotEmpty()) {
                            errorEntityList.add(entityErrorMap)
                        }
                    }

                    // If every entity lacked both codes, the list is nulled, so errorEntities is
                    // omitted instead of logged empty.
                    if (errorEntityList.isEmpty()) {
                        errorEntityList = null
                    }
                }

                val errorMeta = buildMap<String, Any> {
                    put("errorMessage", error.message)
                    code?.let { put("errorCode", it) }
                    serviceName?.let { put("errorServiceName", it) }
                    errorEntityList?.let { put("errorEntities", it) }
                    put("errorMessage", error.message)
                    put("APQOperationIdentifier", request.operation.id())
                    put("APQOperationName", request.operation.name())
                    put("apolloVersion", "3.8.3")
                }

                // A RuntimeException built from the message is passed to the log call for each
                // error.
                val metaData = DiagnosticMetaData(EventSource.PLATFORM, interceptor.logger.TAG, errorMeta)
                ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                    metaData,
                    "ApolloErrorResponse",
                    error.message,
                    RuntimeException(error.message)
                )
            }
        }
    }
}
