package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Holds only the GraphQL type name, which must match the schema's SignUpResponse.
 */
class SignUpResponse {
  companion object {
    val type: ObjectType = b_2.a("SignUpResponse")
  }
}
