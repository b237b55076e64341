/*
 * Holds the GraphQL object type descriptor for FulfillmentMessaging, created once in the companion
 * with no interfaces.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class FulfillmentMessaging {
  companion object {
    val type: ObjectType = ObjectType.Builder("FulfillmentMessaging").build()
  }
}
