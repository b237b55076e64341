/*
 * Holds one shared Apollo ObjectType descriptor built only from the name ReturnRefundDTO.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ReturnRefundDTO {
  companion object {
    val type: ObjectType = ObjectType.Builder("ReturnRefundDTO").build()
  }
}
