package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * IDs are read as kotlin.String, so numeric ids arrive as text.
 */
class GraphQLID {
  companion object {
    /**
     * The `ID` scalar type represents a unique identifier, mapped to a String.
     * the type condition
     */
    val type: CustomScalarType = CustomScalarType(name="ID", className="kotlin.String")
  }
}
