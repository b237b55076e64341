/*
 * Describes the GraphQL object type TempoCommonClickThrough by its name only, with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type TempoCommonClickThrough
 */
@Suppress("NAME_SHADOWING")
class TempoCommonClickThrough {
  companion object {
    /**
     * Built once, when the companion object first loads.
     */
    val type: ObjectType = ObjectType.Builder("TempoCommonClickThrough").build()
  }
}
