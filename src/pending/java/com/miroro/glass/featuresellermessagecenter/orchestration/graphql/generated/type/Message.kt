package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class Message {
  companion object {
    /**
     * Object type handle whose name must equal the schema type name "Message".
     */
    val type: ObjectType = b_2.a("Message")
  }
}
