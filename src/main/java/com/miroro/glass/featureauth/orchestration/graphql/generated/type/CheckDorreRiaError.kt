package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class CheckDorreRiaError {
  companion object {
    /**
     * Builds the schema object type named "CheckDorreRiaError" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("CheckDorreRiaError").build()
  }
}
