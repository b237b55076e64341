package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class GenerateLinkoutTokenResponse {
  companion object {
    /**
     * Holds only the schema type descriptor for GenerateLinkoutTokenResponse, built from its name.
     */
    val type: ObjectType = b_2.a("GenerateLinkoutTokenResponse")
  }
}
