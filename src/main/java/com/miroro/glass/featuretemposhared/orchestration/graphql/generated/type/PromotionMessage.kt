package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PromotionMessage {
  companion object {
    /**
     * Schema object type handle for PromotionMessage, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("PromotionMessage").build()
  }
}
