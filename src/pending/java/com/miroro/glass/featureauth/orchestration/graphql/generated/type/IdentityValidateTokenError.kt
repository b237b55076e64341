package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class IdentityValidateTokenError {
  companion object {
    /**
     * The ObjectType is made once by b_2.a from the schema type name, which must match the
     * server's name exactly.
     */
    val type: ObjectType = b_2.a("IdentityValidateTokenError")
  }
}
