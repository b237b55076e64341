package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class GenerateOauthAuthzCodeResult {
  companion object {
    /**
     * Holds only the schema type descriptor for GenerateOauthAuthzCodeResult, built from its name.
     */
    val type: ObjectType = b_2.a("GenerateOauthAuthzCodeResult")
  }
}
