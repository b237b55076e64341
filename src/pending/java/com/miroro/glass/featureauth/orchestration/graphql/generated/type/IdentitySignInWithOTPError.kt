package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class IdentitySignInWithOTPError {
  companion object {
    /**
     * Schema object type for "IdentitySignInWithOTPError"; the string must match the schema name
     * exactly.
     */
    val type: ObjectType = b_2.a("IdentitySignInWithOTPError")
  }
}
