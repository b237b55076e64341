package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class AuthenticatorSelection {
  companion object {
    /**
     * Builds the schema object type named "AuthenticatorSelection" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("AuthenticatorSelection").build()
  }
}
