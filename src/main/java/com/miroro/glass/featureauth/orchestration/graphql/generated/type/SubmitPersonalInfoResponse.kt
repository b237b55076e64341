/*
 * Describes the GraphQL object type SubmitPersonalInfoResponse by its name only, with no fields.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * type SubmitPersonalInfoResponse
 */
@Suppress("NAME_SHADOWING")
class SubmitPersonalInfoResponse {
  companion object {
    /**
     * Built once, when the companion object first loads.
     */
    val type: ObjectType = ObjectType.Builder("SubmitPersonalInfoResponse").build()
  }
}
