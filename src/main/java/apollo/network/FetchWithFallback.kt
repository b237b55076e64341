/*
 * Runs a GraphQL request only when a registered ConnectionStateProvider reports a connection, and
 * returns ApiResult.Success with the data. Exceptions from getDataOrThrow propagate to the caller.
 */
package apollo.network

import app.module3.ApiRegistry
import app.result.ApiResult
import apollo.request.ApolloRequestBuilder
import com.apollographql.apollo3.api.Operation
import app.ui.state.ConnectionStateProvider

class FetchWithFallback(
    private val operation: ApolloRequestBuilder<Operation.Data>,
) {
    /**
     * ExecuteQuery never returns null, so the elvis branch is reached only when no provider is
     * registered or it reports being offline.
     */
    suspend operator fun invoke(): Any? =
        ApiRegistry
            .getApi(ConnectionStateProvider::class.java)
            ?.takeIf { it.isConnected() }
            ?.let {
                ExecuteQuery(operation)()
            }
            ?: NoNetworkFailureFactory()

    class ExecuteQuery(
        private val operation: ApolloRequestBuilder<Operation.Data>,
    ) {
        suspend operator fun invoke(): ApiResult<Operation.Data, Nothing> {
            val response = ApolloResponseUtils.executeWithHeaders(operation)
            val data = ApolloResponseUtils.getDataOrThrow(response)
            return ApiResult.Success(data)
        }
    }
}
