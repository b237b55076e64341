package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * Maps the schema scalar Float to kotlin.Double.
     */
    val type: CustomScalarType = CustomScalarType(name = "Float", className = "kotlin.Double")
  }
}
