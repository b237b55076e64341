package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

// This file was automatically generated
class Mutation {
  companion object {
    /**
     * The name passed here must match the schema's Mutation root type name exactly.
     */
    val type: ObjectType = b_2.a("Mutation")
  }
}
