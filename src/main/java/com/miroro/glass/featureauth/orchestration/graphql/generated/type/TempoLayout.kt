/*
 * Describes the GraphQL object type TempoLayout by its name only, with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type TempoLayout
 */
@Suppress("NAME_SHADOWING")
class TempoLayout {
  companion object {
    /**
     * Built once, when the companion first loads.
     */
    val type: ObjectType = ObjectType.Builder("TempoLayout").build()
  }
}
