/*
 * Holds the ObjectType for the GraphQL root Query type, built once.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
