package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class MetaDataDetailsError {
  companion object {
    /**
     * The name passed to ObjectType.Builder must equal "MetaDataDetailsError", spelling and case included.
     */
    val type: ObjectType = ObjectType.Builder("MetaDataDetailsError").build()
  }
}
