package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The GetResetOptionsResponse returns json fields for guardian config and reset
 * options view props as well as auth context.
 */
class GetResetOptionsResponse {
  companion object {
    /**
     * Schema type handle for GetResetOptionsResponse; the name must match the schema exactly.
     */
    val type: ObjectType = ObjectType.Builder("GetResetOptionsResponse").build()
  }
}
