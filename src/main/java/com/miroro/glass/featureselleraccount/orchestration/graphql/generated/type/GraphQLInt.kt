/*
 * Declares the schema's Int scalar for Apollo, mapped to kotlin.Int in generated code.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

// This file was automatically generated
class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
