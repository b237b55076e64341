package app.ui.state;

import app.module3.CacheStore;
import app.registry.Identifiable;

/**
 * Both lookups take the same Identifiable argument to pick the request configuration.
 */
public interface StateProvider extends CacheStore {
    com.apollographql.apollo3.ApolloClient getRequestConfig(Identifiable identifiable);

    com.apollographql.apollo3.ApolloClient.Builder getRequestBuilder(Identifiable identifiable);
}
