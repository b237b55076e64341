package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class Mutation {
  companion object {
    /**
     * The root mutation type is referenced by its schema name, "Mutation".
     */
    val type: ObjectType = b_2.a("Mutation")
  }
}
