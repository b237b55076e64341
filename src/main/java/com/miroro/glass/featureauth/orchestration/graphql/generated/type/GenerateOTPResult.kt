/*
 * Exposes a shared ObjectType descriptor for GenerateOTPResult, built once from its name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GenerateOTPResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("GenerateOTPResult").build()
  }
}
