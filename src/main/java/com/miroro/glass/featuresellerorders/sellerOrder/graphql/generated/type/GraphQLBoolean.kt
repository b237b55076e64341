package com.miroro.glass.featuresellerorders.sellerOrder.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
public class GraphQLBoolean {
  /**
   * Binds the GraphQL Boolean scalar to kotlin.Boolean.
   */
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
