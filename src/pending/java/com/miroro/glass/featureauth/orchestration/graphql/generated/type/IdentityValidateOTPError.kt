package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class IdentityValidateOTPError {
  companion object {
    /**
     * Schema object type for "IdentityValidateOTPError"; the string must match the schema name
     * exactly.
     */
    val type: ObjectType = b_2.a("IdentityValidateOTPError")
  }
}
