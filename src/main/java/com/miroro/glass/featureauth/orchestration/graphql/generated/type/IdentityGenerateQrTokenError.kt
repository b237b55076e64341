/*
 * Exposes only the schema object type IdentityGenerateQrTokenError, built by name alone with no
 * fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityGenerateQrTokenError(
) {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentityGenerateQrTokenError").build()
  }
}
