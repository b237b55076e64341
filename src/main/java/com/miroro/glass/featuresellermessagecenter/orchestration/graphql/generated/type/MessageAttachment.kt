/*
 * Declares the schema object type MessageAttachment, built without interfaces or key fields.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class MessageAttachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("MessageAttachment").build()
  }
}
