package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * Maps the schema scalar Float to kotlin.Float.
     */
    val type: CustomScalarType = CustomScalarType(name = "Float", className = "kotlin.Float")
  }
}
