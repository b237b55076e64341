package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Object type whose descriptor is supplied by the ObjectType.Builder call with the type's schema name.
 */
class LocationResponse {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("LocationResponse").build()
  }
}
