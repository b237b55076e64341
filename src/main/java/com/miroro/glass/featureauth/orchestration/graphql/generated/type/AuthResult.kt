package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class AuthResult {
  companion object {
    /**
     * Builds the schema object type named "AuthResult" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("AuthResult").build()
  }
}
