/*
 * Marker for the GraphQL environment, which only needs to be Identifiable.
 */
package glass.platform.location.services.service

import app.registry.Identifiable

interface LocationServicesGqlEnvironment : Identifiable
