/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean for use in Apollo field type declarations.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Boolean",
      "kotlin.Boolean"
    )
  }
}
