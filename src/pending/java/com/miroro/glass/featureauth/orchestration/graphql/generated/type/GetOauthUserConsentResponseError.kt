package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class GetOauthUserConsentResponseError {
  /**
   * Schema type handle for GetOauthUserConsentResponseError; the class has no instances.
   */
  companion object {
    val type: ObjectType = b_2.a("GetOauthUserConsentResponseError")
  }
}
