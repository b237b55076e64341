package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * GraphQL Float is mapped to kotlin.Float here, not Double, so coordinates are held at single
 * precision.
 */
class GraphQLFloat {
  companion object {
    /**
     * Represents signed fractional values.
     * the type condition
     */
    val type: CustomScalarType = CustomScalarType(name="Float", className="kotlin.Float")
  }
}
