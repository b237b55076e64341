/*
 * Names the ShippingAddress object type that types the shippingAddress field in responses.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ShippingAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ShippingAddress").build()
  }
}
