package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data.
 */
class GraphQLString {
  companion object {
    /**
     * Maps the schema's String scalar onto kotlin.String for Apollo adapters.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
