package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * No fields; only the schema type name.
 */
class IdentityGetPhoneInfoError(
) {
  companion object {
    val type: ObjectType = b_2.a(
          "IdentityGetPhoneInfoError"
    )
  }
}
