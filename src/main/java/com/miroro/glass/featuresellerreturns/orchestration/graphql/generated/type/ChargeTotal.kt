package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema object type named ChargeTotal, built once by ObjectType.Builder.
 */
class ChargeTotal {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChargeTotal").build()
  }
}
