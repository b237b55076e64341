package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PageInfo {
  companion object {
    /**
     * Holds the schema object type named PageInfo, built once by ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}
