package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * No fields; exposes only the schema type name.
 */
class IdentityGenerateQrTokenError(
) {
  companion object {
    val type: ObjectType = b_2.a(
          "IdentityGenerateQrTokenError"
    )
  }
}
