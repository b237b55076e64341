/*
 * Names the LocationResponse object type, which types the updateLocationByStoreId root field's
 * result.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class LocationResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LocationResponse").build()
  }
}
