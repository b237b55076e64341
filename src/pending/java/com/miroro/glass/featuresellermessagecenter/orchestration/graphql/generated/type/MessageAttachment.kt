package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class MessageAttachment {
  companion object {
    /**
     * The name string must match the schema type name "MessageAttachment" exactly.
     */
    val type: ObjectType = b_2.a("MessageAttachment")
  }
}
