/*
 * Describes the GraphQL object type ServiceLineDTO through one shared ObjectType value.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ServiceLineDTO {
  companion object {
    val type: ObjectType = ObjectType.Builder("ServiceLineDTO").build()
  }
}
