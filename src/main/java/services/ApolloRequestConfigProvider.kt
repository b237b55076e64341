package services

import apollo.request.ApolloRequestConfig
import app.module3.PlatformApi
import app.registry.Identifiable

/**
 * Gives the GraphQL request config of an environment (its endpoint id), on the Apollo client that
 * the networking module keeps for that id.
 */
fun interface ApolloRequestConfigProvider : PlatformApi {
    fun configFor(environment: Identifiable): ApolloRequestConfig
}
