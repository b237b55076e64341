/*
 * Holds the schema object type named ChargeType, recording only its name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ChargeType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChargeType").build()
  }
}
