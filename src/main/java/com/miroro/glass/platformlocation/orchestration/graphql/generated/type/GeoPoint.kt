/*
 * Supplies the GraphQL object type GeoPoint, which types both node and capability coordinates.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GeoPoint {
  companion object {
    /**
     * the type condition
     */
    val type: ObjectType = ObjectType.Builder(name = "GeoPoint").build()
  }
}
