/*
 * An empty class whose companion names the root GraphQL object type Query.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * GraphQL root query type
 *
 */
class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
