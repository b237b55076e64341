package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Standard String scalar mapped to kotlin.String for name and type fields.
 */
class GraphQLString {
  companion object {
    /**
     * The `String` scalar type represents textual data.
     * the type condition
     */
    val type: CustomScalarType = CustomScalarType(name="String", className="kotlin.String")
  }
}
