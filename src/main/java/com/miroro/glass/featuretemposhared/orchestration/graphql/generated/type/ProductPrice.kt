package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductPrice {
  companion object {
    /**
     * Schema object type handle for ProductPrice, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ProductPrice").build()
  }
}
