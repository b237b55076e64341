/*
 * Derives a do-not-store cache header from the fetch-policy header already on each request, then
 * passes the rebuilt request down the chain.
 */
package apollo.interceptors

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.get
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

/**
 * Interceptor that adds "X-APOLLO-CACHE-DO-NOT-STORE" to every request,
 * set to true only for the NETWORK_ONLY fetch policy.
 */

class CacheFetchPolicyInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // With no headers, or no fetch-policy header, fetchPolicy is null and the header is added
        // as "false". The comparison is case-sensitive, so "network_only" also gives "false".
        val fetchPolicy = request.httpHeaders?.let {
            it.get("X-APOLLO-CACHE-FETCH-POLICY")
        }

        val newRequest: ApolloRequest<D> = request.newBuilder()
            .addHttpHeader("X-APOLLO-CACHE-DO-NOT-STORE", (fetchPolicy == "NETWORK_ONLY").toString())
            .build()

        return chain.proceed(newRequest)
    }

}
