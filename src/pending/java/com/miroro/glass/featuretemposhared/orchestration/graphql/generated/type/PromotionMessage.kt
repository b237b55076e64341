package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class PromotionMessage {
  companion object {
    /**
     * Schema object type handle for PromotionMessage, built through b_2.a.
     */
    val type: ObjectType = b_2.a("PromotionMessage")
  }
}
