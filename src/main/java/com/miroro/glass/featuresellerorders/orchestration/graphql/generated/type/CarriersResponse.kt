/*
 * Holds the schema object type named CarriersResponse, recording only its name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class CarriersResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("CarriersResponse").build()
  }
}
