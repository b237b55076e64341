/*
 * Holds the GraphQL object type descriptor for EventAttributes, created once in the companion with
 * no interfaces.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class EventAttributes {
  companion object {
    val type: ObjectType = ObjectType.Builder("EventAttributes").build()
  }
}
