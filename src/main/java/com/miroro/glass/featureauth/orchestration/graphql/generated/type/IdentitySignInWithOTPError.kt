/*
 * Holds the Apollo ObjectType for IdentitySignInWithOTPError, built once from its name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentitySignInWithOTPError {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentitySignInWithOTPError").build()
  }
}
