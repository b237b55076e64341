package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class AuthnResult {
  companion object {
    /**
     * Builds the schema object type named "AuthnResult" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("AuthnResult").build()
  }
}
