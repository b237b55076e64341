package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Carries only the schema type name "Passkey" as an ObjectType.
 */
class Passkey {
  companion object {
    val type: ObjectType = b_2.a("Passkey")
  }
}
