package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * Maps the GraphQL Float scalar to kotlin.Double, so values are double precision here.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
