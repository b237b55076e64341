package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Marker class whose companion holds the GraphQL object type named "ServiceLineDTO".
 */
class ServiceLineDTO {
  companion object {
    val type: ObjectType = b_2.a("ServiceLineDTO")
  }
}
