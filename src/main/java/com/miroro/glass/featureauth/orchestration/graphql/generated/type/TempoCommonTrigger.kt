/*
 * Describes the GraphQL object type TempoCommonTrigger by its name only, with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type TempoCommonTrigger
 */
@Suppress("NAME_SHADOWING")
class TempoCommonTrigger {
  companion object {
    /**
     * Built once, when the companion first loads.
     */
    val type: ObjectType = ObjectType.Builder("TempoCommonTrigger").build()
  }
}
