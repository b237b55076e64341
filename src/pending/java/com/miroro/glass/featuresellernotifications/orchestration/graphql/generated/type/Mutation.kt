package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class Mutation {
  companion object {
    /**
     * Holds the root "Mutation" type name; it must match the server name exactly.
     */
    val type: ObjectType = b_2.a(
      "Mutation"
    )
  }
}
