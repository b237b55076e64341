/*
 * Declares the GraphQL Boolean scalar type, which maps to kotlin.Boolean for Apollo.
 */
package com.miroro.glass.featuresellerhome.sellerHome.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
