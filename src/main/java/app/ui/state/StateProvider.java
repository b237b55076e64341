/*
 * Platform API that supplies an Apollo GraphQL client, or a builder for one, for a given
 * Identifiable.
 */
package app.ui.state;

import app.module3.PlatformApi;
import app.registry.Identifiable;

public interface StateProvider extends PlatformApi {
    com.apollographql.apollo3.ApolloClient getRequestConfig(Identifiable identifiable);

    com.apollographql.apollo3.ApolloClient.Builder getRequestBuilder(Identifiable identifiable);
}
