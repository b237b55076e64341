package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class Query {
  companion object {
    /**
     * Holds the schema's root Query type; the string must match the schema type name exactly.
     */
    val type: ObjectType = b_2.a("Query")
  }
}
