package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductList {
  companion object {
    /**
     * Schema object type handle for ProductList, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ProductList").build()
  }
}
