package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in Float
 */
class GraphQLFloat {
  companion object {
    /**
     * Maps schema Float to kotlin.Double.
     */
    val type: CustomScalarType = CustomScalarType(
      name = "Float",
      className = "kotlin.Double"
    )
  }
}
