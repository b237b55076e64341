package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class AuthnResult {
  companion object {
    /**
     * Builds the schema object type named "AuthnResult" through b_2.a.
     */
    val type: ObjectType = b_2.a("AuthnResult")
  }
}
