package app.request

import app.module3.PlatformApi
import app.registry.Identifiable
import apollo.request.ApolloRequestConfig

/**
 * Starts the GraphQL request config of an endpoint, on the Apollo client kept for its id.
 */
interface RequestBuilderFactory : PlatformApi {
    fun newBuilder(endpoint: Identifiable): ApolloRequestConfig.Builder
}
