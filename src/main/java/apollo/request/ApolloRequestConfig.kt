package apollo.request

import client.cache.ClientCache
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.network.http.HttpEngine
import com.apollographql.apollo3.network.ws.WebSocketEngine
import networkdefaults.DefaultsConfig

/**
 * The Apollo client that a GraphQL request goes through, with the headers it sends and whether
 * the HTTP cache may answer it.
 */
class ApolloRequestConfig(
    val client: ApolloClient,
    val headers: List<HttpHeader>,
    val cacheEnabled: Boolean,
) {
    /**
     * Starts from the client that [clients] keeps for [clientName]; the engines, the server URL
     * ([path], pointed by [DefaultsConfig.baseUrl]) and the headers set here apply to this request's
     * client only.
     */
    class Builder(
        private val clients: ClientCache<ApolloClient, ApolloClient.Builder>,
        private val clientName: String,
    ) {
        @JvmField
        var httpEngine: HttpEngine? = null

        @JvmField
        var webSocketEngine: WebSocketEngine? = null

        @JvmField
        var path: String? = null

        @JvmField
        var headers: List<HttpHeader> = emptyList()

        @JvmField
        var cacheEnabled: Boolean? = null

        fun build(): ApolloRequestConfig {
            val builder = clients.getClient(clientName).newBuilder()
            httpEngine?.let { builder.httpEngine(it) }
            webSocketEngine?.let { builder.webSocketEngine(it) }
            path?.let { builder.serverUrl(DefaultsConfig.baseUrl(it)) }
            return ApolloRequestConfig(builder.build(), headers, cacheEnabled == true)
        }
    }
}
