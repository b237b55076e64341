/*
 * Exposes a descriptor for the schema object type OrderGroupCount that carries only its name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class OrderGroupCount {
  companion object {
    val type: ObjectType = ObjectType.Builder("OrderGroupCount").build()
  }
}
