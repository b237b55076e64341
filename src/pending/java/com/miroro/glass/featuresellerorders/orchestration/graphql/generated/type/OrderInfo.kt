package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class OrderInfo {
  companion object {
    /**
     * The name string must equal the schema type "OrderInfo".
     */
    val type: ObjectType = b_2.a("OrderInfo")
  }
}
