/*
 * Describes the GraphQL object type TempoModule by its name only, with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type TempoModule
 */
@Suppress("NAME_SHADOWING")
class TempoModule {
  companion object {
    /**
     * Built once, when the companion first loads.
     */
    val type: ObjectType = ObjectType.Builder("TempoModule").build()
  }
}
