/*
 * Exposes one SubscriptionType descriptor, created once in the companion from its name.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class SubscriptionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("SubscriptionType").build()
  }
}
