package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductPac {
  companion object {
    /**
     * Schema object type handle for ProductPac, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ProductPac").build()
  }
}
