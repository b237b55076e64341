/*
 * Names the PickupNode object type that types the pickupNode selection field.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PickupNode {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PickupNode").build()
  }
}
