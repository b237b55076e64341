package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ItemCondition {
  companion object {
    /**
     * Holds the schema object type named ItemCondition, built once by ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ItemCondition").build()
  }
}
