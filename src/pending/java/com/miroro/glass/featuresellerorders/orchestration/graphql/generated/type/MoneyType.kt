package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class MoneyType {
  companion object {
    /**
     * The name string must match the schema type name exactly.
     */
    val type: ObjectType = b_2.a("MoneyType")
  }
}
