package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Empty holder whose only role is carrying the schema type name.
 */
class IdentityGenerateOauthAuthzCodeError(
) {
  companion object {
    val type: ObjectType = b_2.a(
          "IdentityGenerateOauthAuthzCodeError"
    )
  }
}
