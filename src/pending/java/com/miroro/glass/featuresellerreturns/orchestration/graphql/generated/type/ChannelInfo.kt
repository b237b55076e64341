package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class ChannelInfo {
  companion object {
    /**
     * Holds the schema object type named ChannelInfo, built once by b_2.a.
     */
    val type: ObjectType = b_2.a("ChannelInfo")
  }
}
