package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Standard Boolean scalar mapped to kotlin.Boolean; used for isGlassEligible.
 */
class GraphQLBoolean {
  companion object {
    /**
     * Represents `true` or `false` values.
     * the type condition
     */
    val type: CustomScalarType = CustomScalarType(name="Boolean", className="kotlin.Boolean")
  }
}
