/*
 * Exposes only the schema object type IdentityGenerateTokenError, built by name with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityGenerateTokenError(
) {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentityGenerateTokenError").build()
  }
}
