/*
 * Binds the GraphQL Int scalar to kotlin.Int; the className string names the Kotlin type used for
 * its values.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
          name = "Int",
          className = "kotlin.Int"
    )
  }
}
