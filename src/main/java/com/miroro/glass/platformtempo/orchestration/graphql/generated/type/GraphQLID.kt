/*
 * Maps the schema ID scalar onto kotlin.String, as for nodeId fields.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
