package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class SocialInfo {
  companion object {
    /**
     * Schema object type handle for SocialInfo, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("SocialInfo").build()
  }
}
