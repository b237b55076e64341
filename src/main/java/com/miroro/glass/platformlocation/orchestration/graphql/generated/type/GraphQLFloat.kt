package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * GraphQL Float is mapped to kotlin.Double here, so coordinates are held at double
 * precision.
 */
class GraphQLFloat {
  companion object {
    /**
     * Represents signed fractional values.
     * the type condition
     */
    val type: CustomScalarType = CustomScalarType(name="Float", className="kotlin.Double")
  }
}
