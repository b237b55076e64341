/*
 * Holds a single shared ObjectType built with the GraphQL type name TrackingInfo.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TrackingInfo(
) {
  companion object {
    val type: ObjectType = ObjectType.Builder("TrackingInfo").build()
  }
}
