/*
 * Exposes a shared ObjectType descriptor for GenerateOauthAuthzCodeResult, built once from its
 * type name alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class GenerateOauthAuthzCodeResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("GenerateOauthAuthzCodeResult").build()
  }
}
