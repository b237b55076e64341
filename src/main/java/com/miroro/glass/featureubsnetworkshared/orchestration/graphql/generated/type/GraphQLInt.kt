/*
 * Maps the GraphQL Int scalar to kotlin.Int for use in Apollo field type declarations.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Int",
      "kotlin.Int"
    )
  }
}
