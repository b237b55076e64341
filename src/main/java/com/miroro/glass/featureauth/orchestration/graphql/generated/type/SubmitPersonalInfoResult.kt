/*
 * Describes the GraphQL object type SubmitPersonalInfoResult by its name only, with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type SubmitPersonalInfoResult
 */
@Suppress("NAME_SHADOWING")
class SubmitPersonalInfoResult {
  companion object {
    /**
     * Built once, when the companion object first loads.
     */
    val type: ObjectType = ObjectType.Builder("SubmitPersonalInfoResult").build()
  }
}
