package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class MoneyType {
  companion object {
    /**
     * Holds the schema object type named MoneyType, built once by ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("MoneyType").build()
  }
}
