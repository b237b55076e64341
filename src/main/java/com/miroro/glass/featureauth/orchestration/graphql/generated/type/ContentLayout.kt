package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class ContentLayout {
  companion object {
    /**
     * Builds the schema object type named "ContentLayout" through ObjectType.Builder.
     */
    val type: ObjectType = ObjectType.Builder("ContentLayout").build()
  }
}
