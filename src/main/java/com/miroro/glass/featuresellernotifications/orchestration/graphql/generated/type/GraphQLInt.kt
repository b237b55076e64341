/*
 * Maps the schema's Int scalar onto kotlin.Int through one CustomScalarType held in the companion.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in Int
 */
class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Int",
      className = "kotlin.Int"
    )
  }
}
