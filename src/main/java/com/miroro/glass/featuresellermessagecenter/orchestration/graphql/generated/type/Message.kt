/*
 * Declares the schema object type Message, with no interfaces or key fields.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Message {
  companion object {
    val type: ObjectType = ObjectType.Builder("Message").build()
  }
}
