/*
 * Keeps the Apollo ObjectType for IdentitySignUpError in the companion, and the builder receives
 * only the type name.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentitySignUpError {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentitySignUpError").build()
  }
}
