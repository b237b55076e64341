package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class Credential {
  companion object {
    /**
     * Builds the schema object type named "Credential" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("Credential").build()
  }
}
