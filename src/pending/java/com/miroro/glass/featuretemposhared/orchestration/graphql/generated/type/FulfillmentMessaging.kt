package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class FulfillmentMessaging {
  companion object {
    /**
     * Companion value naming the schema object FulfillmentMessaging; the string must match the
     * schema exactly.
     */
    val type: ObjectType = b_2.a("FulfillmentMessaging")
  }
}
