package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds the schema object type named Charges, built once by b_2.a.
 */
class Charges {
  companion object {
    val type: ObjectType = b_2.a("Charges")
  }
}
