package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class PullEvents {
  companion object {
    /**
     * Schema type descriptor for PullEvents; b_2 has no shown code, so the name string is the only
     * link to the schema.
     */
    val type: ObjectType = b_2.a("PullEvents")
  }
}
