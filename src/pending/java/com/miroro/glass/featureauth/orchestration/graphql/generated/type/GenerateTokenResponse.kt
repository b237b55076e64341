package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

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
    val type: ObjectType = b_2.a("GenerateTokenResponse")
  }
}
