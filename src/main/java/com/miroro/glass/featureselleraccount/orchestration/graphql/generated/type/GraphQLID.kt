/*
 * Declares the schema's ID scalar for Apollo, mapping IDs to plain kotlin.String values.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

// This file was automatically generated
class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
