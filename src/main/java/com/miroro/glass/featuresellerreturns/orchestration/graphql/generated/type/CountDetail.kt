package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the schema object type named CountDetail, built once by ObjectType.Builder.
 */
class CountDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("CountDetail").build()
  }
}
