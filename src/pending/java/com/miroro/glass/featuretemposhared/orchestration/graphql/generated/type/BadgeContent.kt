package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class BadgeContent {
  companion object {
    /**
     * Companion value naming the schema object BadgeContent; the string must match the schema type
     * name exactly.
     */
    val type: ObjectType = b_2.a("BadgeContent")
  }
}
