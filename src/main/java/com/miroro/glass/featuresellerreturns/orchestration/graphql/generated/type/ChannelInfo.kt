package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ChannelInfo {
  companion object {
    /**
     * Holds the schema object type named ChannelInfo, built once by ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ChannelInfo").build()
  }
}
