package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    /**
     * Holds the schema object type named Mutation, built once by ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
