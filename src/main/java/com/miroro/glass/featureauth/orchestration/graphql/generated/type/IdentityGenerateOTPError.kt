/*
 * Holds only the schema object type IdentityGenerateOTPError, built by name with no fields
 * declared.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityGenerateOTPError(
) {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentityGenerateOTPError").build()
  }
}
