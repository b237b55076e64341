package com.miroro.glass.featureauth.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * GetLoginOptionsResponse contain json fields, including login id configs, sso
 * components to render.
 */
class GetLoginOptionsResponse {
  /**
   * Schema type handle for GetLoginOptionsResponse; the name string must match the schema type
   * name.
   */
  companion object {
    val type: ObjectType = ObjectType.Builder("GetLoginOptionsResponse").build()
  }
}
