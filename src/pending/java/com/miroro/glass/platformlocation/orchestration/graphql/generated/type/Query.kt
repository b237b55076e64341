package com.miroro.glass.platformlocation.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * GraphQL root query type
 *
 */
class Query {
  companion object {
    /**
     * Handle for the root query type, looked up by the name "Query".
     */
    val type: ObjectType = b_2.a("Query")
  }
}
