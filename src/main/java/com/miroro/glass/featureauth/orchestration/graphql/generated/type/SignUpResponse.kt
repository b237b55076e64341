/*
 * Holds only an Apollo ObjectType named SignUpResponse, built once when the companion initializes.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class SignUpResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("SignUpResponse").build()
  }
}
