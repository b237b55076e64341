/*
 * Maps the schema's String scalar to kotlin.String via a CustomScalarType handle.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "String", className = "kotlin.String")
  }
}
