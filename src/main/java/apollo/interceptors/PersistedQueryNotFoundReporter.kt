/*
 * Logs an error for each observed Apollo response whose errors include the message
 * PersistedQueryNotFound, ignoring case. Each log is tagged with the interceptor logger's TAG and
 * an ApolloPersistedQuery tag, and carries the operation id and name. Only the first matching
 * error in a response is reported; all other errors are ignored.
 */
package apollo.interceptors

import app.module3.ApiRegistry
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource

class PersistedQueryNotFoundReporter(
    private val interceptor: MissingQueryDiagnosticInterceptor,
    private val request: ApolloRequest<*>
) : suspend (ApolloResponse<*>) -> Unit {
    /** Reports each response of the flow that the interceptor observes. */
    override suspend fun invoke(response: ApolloResponse<*>) = report(response)

    fun report(response: ApolloResponse<*>) {
        if (response.hasErrors()) {
            // firstOrNull stops at the first match, so a response listing the message twice still
            // produces one log.
            val error = response.errors?.firstOrNull { it.message.equals(ERROR_MESSAGE, ignoreCase = true) }
            if (error != null && ERROR_MESSAGE.equals(error.message, ignoreCase = true)) {
                ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                    DiagnosticMetaData(
                        EventSource.PLATFORM,
                        listOf(interceptor.logger.TAG, "ApolloPersistedQuery"),
                        mapOf(
                            "APQOperationIdentifier" to request.operation.id(),
                            "APQOperationName" to request.operation.name()
                        )
                    ),
                    "PERSISTED_QUERY_NOT_FOUND",
                    "${request.operation.name()} was not found, please register this query",
                    RuntimeException("PERSISTED_QUERY_NOT_FOUND")
                )
            }
        }
    }

    companion object {
        /**
         * Compared without regard to case, so "persistedquerynotfound" also matches.
         */
        private const val ERROR_MESSAGE = "PersistedQueryNotFound"
    }
}
