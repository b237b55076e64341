package apolloclient

import apollo.request.ApolloRequestConfig
import app.registry.Identifiable
import app.request.RequestBuilderFactory
import client.cache.ClientCacheHolder
import clients.DefaultClientCache
import com.apollographql.apollo3.ApolloClient

/**
 * Hands out request configs on the Apollo client that [clientCache] keeps for each endpoint id.
 */
class DefaultClientProvider(
    clientCache: DefaultClientCache,
) : ClientCacheHolder<ApolloClient, ApolloClient.Builder>(clientCache), RequestBuilderFactory {

    override fun newBuilder(endpoint: Identifiable): ApolloRequestConfig.Builder =
        ApolloRequestConfig.Builder(cache, endpoint.id)
}
