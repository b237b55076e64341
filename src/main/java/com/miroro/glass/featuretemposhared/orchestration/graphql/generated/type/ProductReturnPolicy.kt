package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ProductReturnPolicy {
  companion object {
    /**
     * Schema object type handle for ProductReturnPolicy, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ProductReturnPolicy").build()
  }
}
