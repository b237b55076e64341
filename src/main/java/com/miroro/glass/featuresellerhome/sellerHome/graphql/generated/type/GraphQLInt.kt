/*
 * Declares the GraphQL Int scalar, represented in Kotlin as kotlin.Int.
 */
package com.miroro.glass.featuresellerhome.sellerHome.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
