/*
 * Describes the GraphQL object type TempoCommonImage by its name only, with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type TempoCommonImage
 */
@Suppress("NAME_SHADOWING")
class TempoCommonImage {
  companion object {
    /**
     * Built once, when the companion first loads.
     */
    val type: ObjectType = ObjectType.Builder("TempoCommonImage").build()
  }
}
