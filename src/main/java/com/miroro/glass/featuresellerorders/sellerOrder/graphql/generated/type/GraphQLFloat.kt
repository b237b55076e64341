package com.miroro.glass.featuresellerorders.sellerOrder.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents fractional values.
 */
public class GraphQLFloat {
  /**
   * Binds the GraphQL Float scalar to kotlin.Double.
   */
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
