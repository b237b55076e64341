package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The GenerateTokenResponse contains the tokens returned by the generateToken
 * call.
 */
class GenerateTokenResponse {
  /**
   * Holds the schema type named GenerateTokenResponse; the class itself carries no fields or
   * instances.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("GenerateTokenResponse").build()
  }
}
