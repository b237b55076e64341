/*
 * Holds the ObjectType for the GraphQL PasskeySignInResponse object, built once in the companion.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class PasskeySignInResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PasskeySignInResponse").build()
  }
}
