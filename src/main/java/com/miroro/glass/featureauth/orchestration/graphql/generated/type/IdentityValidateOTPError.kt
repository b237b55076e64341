/*
 * Holds the Apollo ObjectType for IdentityValidateOTPError, built once with no interfaces
 * declared.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentityValidateOTPError {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentityValidateOTPError").build()
  }
}
