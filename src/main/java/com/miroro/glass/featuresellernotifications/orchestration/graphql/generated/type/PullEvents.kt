package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PullEvents {
  companion object {
    /**
     * Schema type descriptor for PullEvents; ObjectType has no shown code, so the name string is the only
     * link to the schema.
     */
    val type: ObjectType = ObjectType.Builder("PullEvents").build()
  }
}
