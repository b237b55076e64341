package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Contains mutations for identity assurance events to be triggered.
 */
class DorreRiaMutations {
  /**
   * Schema type handle for DorreRiaMutations; the name must match the schema.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("DorreRiaMutations").build()
  }
}
