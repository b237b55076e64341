/*
 * Exposes only the schema object type IdentityLoginOptionsError, built by name with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityLoginOptionsError(
) {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentityLoginOptionsError").build()
  }
}
