/*
 * Maps the schema's Int scalar to kotlin.Int via a CustomScalarType handle.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Int", className = "kotlin.Int")
  }
}
