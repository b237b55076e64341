/*
 * Declares the schema's Boolean scalar for Apollo, mapping it to kotlin.Boolean in generated code.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

// This file was automatically generated
class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
