/*
 * Exposes the GraphQL object type named Payload as a shared ObjectType descriptor.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Payload {
  companion object {
    val type: ObjectType = ObjectType.Builder("Payload").build()
  }
}
