/*
 * Holds only an Apollo ObjectType named SignInWithOTPResponse, reachable through the companion
 * without an instance.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class SignInWithOTPResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("SignInWithOTPResponse").build()
  }
}
