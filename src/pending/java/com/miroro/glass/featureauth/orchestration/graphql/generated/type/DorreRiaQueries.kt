package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Contains queries for identity assurance details and client details to be
 * obtained.
 */
class DorreRiaQueries {
  /**
   * Schema type handle for DorreRiaQueries; the name must match the schema.
   */
  companion object {
    val type: ObjectType = b_2.a("DorreRiaQueries")
  }
}
