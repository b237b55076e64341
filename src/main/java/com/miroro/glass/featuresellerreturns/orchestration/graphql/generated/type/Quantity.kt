package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Quantity {
  companion object {
    /**
     * Holds the schema object type named Quantity, built once by ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("Quantity").build()
  }
}
