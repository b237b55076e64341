package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductImageInfo {
  companion object {
    /**
     * Schema object type handle for ProductImageInfo, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ProductImageInfo").build()
  }
}
