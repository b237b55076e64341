package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PromoDiscount {
  companion object {
    /**
     * Schema object type handle for PromoDiscount, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("PromoDiscount").build()
  }
}
