/*
 * Exposes a descriptor for the schema object type MoneyType that carries only its name.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class MoneyType {
  companion object {
    val type: ObjectType = ObjectType.Builder("MoneyType").build()
  }
}
