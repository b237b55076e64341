/*
 * Binds the GraphQL String scalar to kotlin.String, the same Kotlin class that the ID scalar maps
 * to.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(
          name = "String",
          className = "kotlin.String"
    )
  }
}
