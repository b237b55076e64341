/*
 * Declares the GraphQL object type CommsResponse by name only, with no interfaces added to the
 * built descriptor.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class CommsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommsResponse").build()
  }
}
