/*
 * Maps the schema's String scalar to kotlin.String through an Apollo CustomScalarType held in the
 * companion.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in String
 */
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "String",
      className = "kotlin.String"
    )
  }
}
