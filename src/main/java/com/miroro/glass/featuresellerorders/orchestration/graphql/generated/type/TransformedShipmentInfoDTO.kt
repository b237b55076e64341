/*
 * Exposes, through the companion's type value, an Apollo ObjectType descriptor named
 * TransformedShipmentInfoDTO; instances carry no data.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class TransformedShipmentInfoDTO {
  companion object {
    val type: ObjectType = ObjectType.Builder("TransformedShipmentInfoDTO").build()
  }
}
