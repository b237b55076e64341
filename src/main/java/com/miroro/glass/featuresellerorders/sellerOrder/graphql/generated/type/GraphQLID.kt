package com.miroro.glass.featuresellerorders.sellerOrder.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `ID` scalar type represents a unique identifier, mapped to a String.
 */
public class GraphQLID {
  /**
   * IDs are carried as kotlin.String, even when they look numeric.
   */
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
