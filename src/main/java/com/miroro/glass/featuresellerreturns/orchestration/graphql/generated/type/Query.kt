package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    /**
     * Holds the schema object type named Query, built once by ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
