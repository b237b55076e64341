package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Contains mutations for identity assurance events to be triggered.
 */
class DorreRiaMutations {
  /**
   * Schema type handle for DorreRiaMutations; the name must match the schema.
   */
  companion object {
    val type: ObjectType = b_2.a("DorreRiaMutations")
  }
}
