package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class ReturnRefundDTO {
  companion object {
    /**
     * Holds only the schema type name for this object.
     */
    val type: ObjectType = b_2.a("ReturnRefundDTO")
  }
}
