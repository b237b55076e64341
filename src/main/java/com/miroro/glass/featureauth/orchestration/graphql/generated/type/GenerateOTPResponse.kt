/*
 * Exposes a shared ObjectType descriptor for GenerateOTPResponse, built once from its type name
 * alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GenerateOTPResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("GenerateOTPResponse").build()
  }
}
