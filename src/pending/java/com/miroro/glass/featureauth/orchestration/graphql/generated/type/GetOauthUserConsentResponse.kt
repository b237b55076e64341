package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class GetOauthUserConsentResponse {
  /**
   * Schema type handle for GetOauthUserConsentResponse; no fields live here.
   */
  companion object {
    val type: ObjectType = b_2.a("GetOauthUserConsentResponse")
  }
}
