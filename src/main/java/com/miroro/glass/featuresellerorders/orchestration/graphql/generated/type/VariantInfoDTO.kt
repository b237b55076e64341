/*
 * Holds only an Apollo ObjectType descriptor named VariantInfoDTO, built once from the name alone.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class VariantInfoDTO {
  companion object {
    val type: ObjectType = ObjectType.Builder("VariantInfoDTO").build()
  }
}
