package apollo.request

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.HttpFetchPolicyContext
import kotlinx.coroutines.flow.single

/**
 * One GraphQL operation, query or mutation, sent through the client of [config] with its headers.
 */
class ApolloRequestBuilder<D : Operation.Data>(
    val config: ApolloRequestConfig,
    val mutation: Operation<D>,
) {
    val httpHeaders: List<HttpHeader>?
        get() = config.headers

    /** Without the cache, the operation always goes to the network and its response isn't kept. */
    suspend fun execute(): ApolloResponse<D> {
        val request = ApolloRequest.Builder(mutation)
            .httpHeaders(config.headers)
            .apply {
                if (!config.cacheEnabled) {
                    addExecutionContext(HttpFetchPolicyContext(HttpFetchPolicy.NetworkOnly))
                }
            }
            .build()
        return config.client.executeAsFlow(request).single()
    }
}
