package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Rewards {
  companion object {
    /**
     * Schema object type handle for Rewards, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("Rewards").build()
  }
}
