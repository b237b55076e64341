package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductCategory {
  companion object {
    /**
     * Schema object type handle for ProductCategory, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ProductCategory").build()
  }
}
