package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TempoCommonClickThrough() {
  companion object {
    /**
     * Schema type name for this object, built through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("TempoCommonClickThrough").build()
  }
}
