package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class ProductReturnPolicy {
  companion object {
    /**
     * Schema object type handle for ProductReturnPolicy, built through b_2.a.
     */
    val type: ObjectType = b_2.a("ProductReturnPolicy")
  }
}
