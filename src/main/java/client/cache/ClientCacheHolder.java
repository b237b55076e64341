/*
 * Holds one client cache, which is supplied as a DefaultClientCache and cast to the generic
 * ClientCache type at construction.
 */
package client.cache;

import clients.DefaultClientCache;

/**
 * Holds a client cache.
 */
public abstract class ClientCacheHolder<ApolloClient, ApolloClientBuilder> {
    public final ClientCache<ApolloClient, ApolloClientBuilder> cache;

    public ClientCacheHolder(DefaultClientCache clientCache) {
        this.cache = (ClientCache<ApolloClient, ApolloClientBuilder>) clientCache;
    }
}
