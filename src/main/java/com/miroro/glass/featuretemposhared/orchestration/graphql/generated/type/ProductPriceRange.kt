package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductPriceRange {
  companion object {
    /**
     * Schema object type handle for ProductPriceRange, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ProductPriceRange").build()
  }
}
