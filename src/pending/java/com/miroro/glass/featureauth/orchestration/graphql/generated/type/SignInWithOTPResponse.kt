package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Placeholder carrying only the schema type name; response fields are read through generated
 * operation data.
 */
class SignInWithOTPResponse {
  companion object {
    val type: ObjectType = b_2.a("SignInWithOTPResponse")
  }
}
