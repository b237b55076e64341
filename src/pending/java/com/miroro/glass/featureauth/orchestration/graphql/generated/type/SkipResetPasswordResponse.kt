package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds only the schema type name; instances carry no fields.
 */
class SkipResetPasswordResponse {
  companion object {
    val type: ObjectType = b_2.a("SkipResetPasswordResponse")
  }
}
