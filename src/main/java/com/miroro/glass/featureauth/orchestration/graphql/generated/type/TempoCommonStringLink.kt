/*
 * Describes the GraphQL object type TempoCommonStringLink by its name only, with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type TempoCommonStringLink
 */
@Suppress("NAME_SHADOWING")
class TempoCommonStringLink {
  companion object {
    /**
     * Built once, when the companion object first loads.
     */
    val type: ObjectType = ObjectType.Builder("TempoCommonStringLink").build()
  }
}
