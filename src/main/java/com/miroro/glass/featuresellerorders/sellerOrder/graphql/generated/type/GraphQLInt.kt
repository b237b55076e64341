package com.miroro.glass.featuresellerorders.sellerOrder.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values.
 */
public class GraphQLInt {
  /**
   * Binds the GraphQL Int scalar to kotlin.Int, which is signed 32-bit.
   */
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
