package com.miroro.glass.featuresellerorders.sellerOrder.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data.
 */
public class GraphQLString {
  /**
   * Binds the GraphQL String scalar to kotlin.String.
   */
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
