package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * The GraphQL Float scalar maps to kotlin.Double here.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
