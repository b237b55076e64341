package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Maps the GraphQL Float scalar to kotlin.Double.
 */
class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
          name = "Float",
          className = "kotlin.Double"
    )
  }
}
