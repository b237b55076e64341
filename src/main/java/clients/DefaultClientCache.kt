package clients

import client.cache.ClientCache
import com.apollographql.apollo3.ApolloClient
import networkdefaults.DefaultsConfig

/**
 * Keeps one Apollo client per client name, the name being the endpoint's URL; each starts as a
 * copy of the app's shared builder from [newBuilder].
 */
class DefaultClientCache(
    private val newBuilder: () -> ApolloClient.Builder,
) : ClientCache<ApolloClient, ApolloClient.Builder>() {

    override fun buildClient(clientBuilder: ApolloClient.Builder): ApolloClient = clientBuilder.build()

    override fun createBuilder(clientName: String): ApolloClient.Builder =
        newBuilder().serverUrl(DefaultsConfig.baseUrl(clientName))
}
