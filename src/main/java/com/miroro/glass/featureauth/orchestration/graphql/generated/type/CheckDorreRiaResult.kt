package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class CheckDorreRiaResult {
  companion object {
    /**
     * Builds the schema object type named "CheckDorreRiaResult" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("CheckDorreRiaResult").build()
  }
}
