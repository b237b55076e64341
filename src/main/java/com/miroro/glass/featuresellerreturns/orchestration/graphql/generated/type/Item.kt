package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Item {
  companion object {
    /**
     * Holds the schema object type named Item, built once by ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("Item").build()
  }
}
