package client.cache;

import app.module3.ApiRegistry;
import routing.ClientRouting;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache for service clients (e.g. {@link ApolloClient}).
 *
 * <p>Indexes client instances by client name, which is part of the cache key.</p>
 *
 * <p>Subclasses create the client builders and build the clients from them.</p>
 */
public abstract class ClientCache<ApolloClient, ApolloClientBuilder> {
    /**
     * Each client name can have one client in each map, so the same name may hold two separate
     * instances.
     */
    public final LinkedHashMap<String, Object> defaultCache = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> alternateCache = new LinkedHashMap<>();

    /**
     * Get a client instance by client name.
     */
    public final ApolloClient getClient(String clientName) {
        // The routing is looked up on every call; with none registered, every client goes to the
        // default cache.
        ClientRouting strategy = ApiRegistry.getApi(ClientRouting.class);
        // clients routed to the alternate cache are kept apart from the default ones
        Map<String, Object> cache = (strategy != null && strategy.useAlternateCache(clientName))
                ? alternateCache
                : defaultCache;
        Object client = cache.get(clientName);
        if (client == null) {
            // A client is built only on a miss; a null result is stored but rebuilt next time,
            // since null counts as a miss.
            client = buildClient(createBuilder(clientName));
            cache.put(clientName, client);
        }
        return (ApolloClient) client;
    }

    /**
     * Build a client instance from a client builder instance.
     */
    public abstract ApolloClient buildClient(ApolloClientBuilder clientBuilder);

    /**
     * Get a client builder instance for a client name.
     */
    public abstract ApolloClientBuilder createBuilder(String clientName);
}
