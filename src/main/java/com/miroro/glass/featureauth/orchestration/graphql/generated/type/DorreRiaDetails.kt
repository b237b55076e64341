package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class DorreRiaDetails {
  /**
   * Schema type handle for DorreRiaDetails; the class has no fields.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("DorreRiaDetails").build()
  }
}
