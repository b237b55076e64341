/*
 * Provides the Apollo ObjectType descriptor for IdentitySkipResetPasswordError, created once from
 * just the name string.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class IdentitySkipResetPasswordError {
  companion object {
    val type: ObjectType = ObjectType.Builder("IdentitySkipResetPasswordError").build()
  }
}
