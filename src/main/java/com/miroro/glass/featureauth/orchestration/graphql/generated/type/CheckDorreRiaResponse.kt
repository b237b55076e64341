package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class CheckDorreRiaResponse {
  companion object {
    /**
     * Builds the schema object type named "CheckDorreRiaResponse" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("CheckDorreRiaResponse").build()
  }
}
