package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class DorreRiaClientDetails {
  /**
   * Schema type handle for DorreRiaClientDetails; the class has no fields.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("DorreRiaClientDetails").build()
  }
}
