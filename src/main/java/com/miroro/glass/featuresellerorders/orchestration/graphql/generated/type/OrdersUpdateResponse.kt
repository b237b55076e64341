/*
 * Exposes a descriptor for the schema object type OrdersUpdateResponse that carries only its name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class OrdersUpdateResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("OrdersUpdateResponse").build()
  }
}
