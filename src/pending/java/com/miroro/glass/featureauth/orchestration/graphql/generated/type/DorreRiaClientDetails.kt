package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

class DorreRiaClientDetails {
  /**
   * Schema type handle for DorreRiaClientDetails; the class has no fields.
   */
  companion object {
    val type: ObjectType = b_2.a("DorreRiaClientDetails")
  }
}
