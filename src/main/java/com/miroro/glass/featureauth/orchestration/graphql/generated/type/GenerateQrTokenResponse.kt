/*
 * Exposes a shared ObjectType descriptor for GenerateQrTokenResponse, built once from its type
 * name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GenerateQrTokenResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("GenerateQrTokenResponse").build()
  }
}
