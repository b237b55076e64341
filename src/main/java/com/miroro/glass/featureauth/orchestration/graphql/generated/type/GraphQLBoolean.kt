/*
 * Maps the schema's built-in Boolean scalar to kotlin.Boolean through a CustomScalarType handle.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Boolean", className = "kotlin.Boolean")
  }
}
