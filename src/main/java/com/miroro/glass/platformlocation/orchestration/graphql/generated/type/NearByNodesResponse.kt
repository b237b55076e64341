/*
 * Supplies the GraphQL object type NearByNodesResponse, the nullable result type of the
 * nearByNodes field.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class NearByNodesResponse {
  companion object {
    /**
     * the type condition
     */
    val type: ObjectType = ObjectType.Builder(name = "NearByNodesResponse").build()
  }
}
