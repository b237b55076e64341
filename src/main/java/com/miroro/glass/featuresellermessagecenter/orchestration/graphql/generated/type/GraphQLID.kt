package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `ID` scalar type represents a unique identifier, mapped to a String.
 */
class GraphQLID {
  companion object {
    /**
     * Maps the schema's ID scalar onto kotlin.String, so IDs stay text.
     */
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
