package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class IdentitySkipResetPasswordError {
  companion object {
    /**
     * Schema object type for "IdentitySkipResetPasswordError"; the name must match the schema
     * exactly.
     */
    val type: ObjectType = b_2.a("IdentitySkipResetPasswordError")
  }
}
