package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Contains queries for identity assurance details and client details to be
 * obtained.
 */
class DorreRiaQueries {
  /**
   * Schema type handle for DorreRiaQueries; the name must match the schema.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("DorreRiaQueries").build()
  }
}
