/*
 * Declares the GraphQL String scalar type, represented in Kotlin as kotlin.String.
 */
package com.miroro.glass.featuresellerhome.sellerHome.graphql.generated.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
