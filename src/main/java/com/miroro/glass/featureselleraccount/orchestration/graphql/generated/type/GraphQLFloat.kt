package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

// This file was automatically generated
class GraphQLFloat {
  companion object {
    /**
     * Maps the schema's built-in Float scalar to kotlin.Double.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
