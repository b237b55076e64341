package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductPriceInfo {
  companion object {
    /**
     * Schema object type handle for ProductPriceInfo, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ProductPriceInfo").build()
  }
}
