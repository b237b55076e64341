package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ItemDisplayStatus {
  companion object {
    /**
     * Holds the schema object type named ItemDisplayStatus, built once by ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ItemDisplayStatus").build()
  }
}
