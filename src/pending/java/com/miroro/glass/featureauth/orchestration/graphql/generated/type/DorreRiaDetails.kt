package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class DorreRiaDetails {
  /**
   * Schema type handle for DorreRiaDetails; the class has no fields.
   */
  companion object {
    val type: ObjectType = b_2.a("DorreRiaDetails")
  }
}
