/*
 * Exposes a single Apollo ObjectType for IdentitySignInError, built once with only its name.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentitySignInError {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentitySignInError").build()
  }
}
