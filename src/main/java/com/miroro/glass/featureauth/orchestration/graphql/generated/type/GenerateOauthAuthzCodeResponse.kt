/*
 * Exposes a shared ObjectType descriptor for GenerateOauthAuthzCodeResponse, built once in the
 * companion from its type name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GenerateOauthAuthzCodeResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("GenerateOauthAuthzCodeResponse").build()
  }
}
