/*
 * Exposes only the schema object type IdentityGetPhoneInfoError, built by name with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityGetPhoneInfoError(
) {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentityGetPhoneInfoError").build()
  }
}
