/*
 * Declares the GraphQL ID scalar, represented in Kotlin as kotlin.String.
 */
package com.miroro.glass.featuresellerhome.sellerHome.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
