package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductSavings {
  companion object {
    /**
     * Schema object type handle for ProductSavings, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ProductSavings").build()
  }
}
