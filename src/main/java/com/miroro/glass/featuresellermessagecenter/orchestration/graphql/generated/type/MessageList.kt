/*
 * Declares the schema object type MessageList, built without interfaces or key fields.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class MessageList {
  companion object {
    val type: ObjectType = ObjectType.Builder("MessageList").build()
  }
}
