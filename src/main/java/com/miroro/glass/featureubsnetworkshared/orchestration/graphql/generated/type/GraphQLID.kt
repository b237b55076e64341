/*
 * Maps the GraphQL ID scalar to kotlin.String, so ids such as memId are read as plain strings.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "ID",
      "kotlin.String"
    )
  }
}
