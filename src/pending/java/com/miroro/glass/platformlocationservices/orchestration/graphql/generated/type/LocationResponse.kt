package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Object type whose descriptor is supplied by the b_2.a call with the type's schema name.
 */
class LocationResponse {
  public companion object {
    public val type: ObjectType = b_2.a("LocationResponse")
  }
}
