package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Account {
  companion object {
    /**
     * Builds the schema object type named "Account" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("Account").build()
  }
}
