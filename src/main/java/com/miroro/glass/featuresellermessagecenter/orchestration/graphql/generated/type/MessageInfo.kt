/*
 * Declares the schema object type MessageInfo, built without interfaces or key fields.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class MessageInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("MessageInfo").build()
  }
}
