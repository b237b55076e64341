/*
 * Gives the UnifiedBadgeGroupV2 schema type an Apollo object descriptor for use in field type
 * declarations.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class UnifiedBadgeGroupV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder("UnifiedBadgeGroupV2").build()
  }
}
