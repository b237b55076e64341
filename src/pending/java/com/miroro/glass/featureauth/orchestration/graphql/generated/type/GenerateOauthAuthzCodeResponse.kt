package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class GenerateOauthAuthzCodeResponse {
  companion object {
    /**
     * Holds only the schema type descriptor for GenerateOauthAuthzCodeResponse, built from its
     * name.
     */
    val type: ObjectType = b_2.a("GenerateOauthAuthzCodeResponse")
  }
}
