/*
 * Binds the GraphQL Boolean scalar to kotlin.Boolean, naming the Kotlin class that represents its
 * values.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
          name = "Boolean",
          className = "kotlin.Boolean"
    )
  }
}
