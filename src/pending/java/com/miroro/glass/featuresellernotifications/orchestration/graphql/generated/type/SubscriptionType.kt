package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class SubscriptionType {
  companion object {
    /**
     * Descriptor for SubscriptionType; renaming the string breaks the match with the schema.
     */
    val type: ObjectType = b_2.a("SubscriptionType")
  }
}
