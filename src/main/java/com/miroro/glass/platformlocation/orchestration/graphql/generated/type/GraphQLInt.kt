package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Standard Int scalar mapped to kotlin.Int, a signed 32-bit value.
 */
class GraphQLInt {
  companion object {
    /**
     * The `Int` scalar type represents non-fractional signed whole numeric values.
     * the type condition
     */
    val type: CustomScalarType = CustomScalarType(name="Int", className="kotlin.Int")
  }
}
