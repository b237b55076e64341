package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class PasskeyRegisterError {
  companion object {
    /**
     * Holds only the schema type name; this class carries no fields.
     */
    val type: ObjectType = b_2.a("PasskeyRegisterError")
  }
}
