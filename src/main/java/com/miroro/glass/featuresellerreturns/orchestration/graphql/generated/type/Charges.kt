package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema object type named Charges, built once by ObjectType.Builder.
 */
class Charges {
  companion object {
    val type: ObjectType = ObjectType.Builder("Charges").build()
  }
}
