package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class AccountProfile {
  companion object {
    /**
     * Builds the schema object type named "AccountProfile" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("AccountProfile").build()
  }
}
