package gateway

import app.module3.PlatformApi
import app.registry.Identifiable
import com.apollographql.apollo3.ApolloClient

/**
 * Builds the Apollo client of an environment (its endpoint id), pointed at its server URL.
 */
fun interface ApolloConfigFactory : PlatformApi {
    fun create(environment: Identifiable): ApolloClient
}
