package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Has no fields. Only the companion's type value, built from the name "TrackingInfo".
 */
class TrackingInfo(
) {
  companion object {
    val type: ObjectType = b_2.a("TrackingInfo")
  }
}
