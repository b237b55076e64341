/*
 * Exposes only the schema object type IdentityGenerateOauthAuthzCodeError, built by name with no
 * fields declared.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityGenerateOauthAuthzCodeError(
) {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentityGenerateOauthAuthzCodeError").build()
  }
}
