/*
 * Exposes a descriptor for the schema object type OrderSubTotal that carries only its name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class OrderSubTotal {
  companion object {
    val type: ObjectType = ObjectType.Builder("OrderSubTotal").build()
  }
}
