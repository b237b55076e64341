package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values.
 */
class GraphQLInt {
  companion object {
    /**
     * Maps the schema's Int scalar onto kotlin.Int for Apollo adapters.
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
