/*
 * Declares the schema's String scalar for Apollo, mapping it to kotlin.String in generated code.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

// This file was automatically generated
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
