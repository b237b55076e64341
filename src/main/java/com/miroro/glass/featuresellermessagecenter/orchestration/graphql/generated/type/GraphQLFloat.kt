package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed fractional values.
 */
class GraphQLFloat {
  companion object {
    /**
     * Maps the schema's Float scalar onto kotlin.Double for Apollo adapters.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
