// Stand-in for Apollo Kotlin 3's HTTP cache module (apollo-http-cache), which no registry serves.
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.HttpCacheMissException
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import kotlinx.coroutines.flow.Flow
import okio.Buffer

enum class HttpFetchPolicy { CacheFirst, CacheOnly, NetworkFirst, NetworkOnly }

/** The fetch policy of a request, or of every request when the client's builder carries it. */
class HttpFetchPolicyContext(val httpFetchPolicy: HttpFetchPolicy) : ExecutionContext.Element {
    override val key: ExecutionContext.Key<*> get() = Key

    companion object Key : ExecutionContext.Key<HttpFetchPolicyContext>
}

internal const val CACHE_FETCH_POLICY_HEADER = "X-APOLLO-CACHE-FETCH-POLICY"
internal const val CACHE_DO_NOT_STORE = "X-APOLLO-CACHE-DO-NOT-STORE"

/**
 * Caches the HTTP responses of queries in [apolloHttpCache]. A query's fetch policy comes from its
 * [HttpFetchPolicyContext] (cache first when it has none) and travels to the HTTP layer as the
 * X-APOLLO-CACHE-FETCH-POLICY header; mutations and subscriptions always go to the network.
 */
fun ApolloClient.Builder.httpCache(apolloHttpCache: ApolloHttpCache): ApolloClient.Builder =
    addHttpInterceptor(CachingHttpInterceptor(apolloHttpCache))
        .addInterceptor(object : ApolloInterceptor {
            override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
                val policy = if (request.operation is Query<*>) {
                    request.executionContext[HttpFetchPolicyContext]?.httpFetchPolicy ?: HttpFetchPolicy.CacheFirst
                } else {
                    HttpFetchPolicy.NetworkOnly
                }
                return chain.proceed(request.newBuilder().addHttpHeader(CACHE_FETCH_POLICY_HEADER, policy.headerValue).build())
            }
        })

private val HttpFetchPolicy.headerValue: String
    get() = when (this) {
        HttpFetchPolicy.CacheFirst -> "CACHE_FIRST"
        HttpFetchPolicy.CacheOnly -> "CACHE_ONLY"
        HttpFetchPolicy.NetworkFirst -> "NETWORK_FIRST"
        HttpFetchPolicy.NetworkOnly -> "NETWORK_ONLY"
    }

/** Serves and stores responses by the policy header; the cache headers never reach the server. */
class CachingHttpInterceptor(private val cache: ApolloHttpCache) : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val policy = request.headers.firstOrNull { it.name.equals(CACHE_FETCH_POLICY_HEADER, true) }?.value
        val doNotStore = request.headers.any { it.name.equals(CACHE_DO_NOT_STORE, true) && it.value == "true" }
        val networkRequest = request.newBuilder()
            .headers(request.headers.filterNot { it.name.startsWith("X-APOLLO-CACHE-", ignoreCase = true) })
            .build()
        val key = cacheKey(networkRequest)
        suspend fun network(): HttpResponse {
            val response = chain.proceed(networkRequest)
            return if (response.statusCode in 200..299 && !doNotStore) cache.write(response, key) else response
        }
        return when (policy) {
            "NETWORK_ONLY", null -> network()
            "CACHE_ONLY" -> cache.read(key) ?: throw HttpCacheMissException("No cached response for $key")
            "NETWORK_FIRST" -> try {
                network()
            } catch (e: ApolloException) {
                cache.read(key) ?: throw e
            }
            else -> cache.read(key) ?: network()
        }
    }

    /** The method, URL and body of the request, hashed. */
    private fun cacheKey(request: HttpRequest): String {
        val buffer = Buffer().writeUtf8(request.method.name).writeUtf8(" ").writeUtf8(request.url)
        request.body?.writeTo(buffer)
        return buffer.readByteString().sha256().hex()
    }
}
