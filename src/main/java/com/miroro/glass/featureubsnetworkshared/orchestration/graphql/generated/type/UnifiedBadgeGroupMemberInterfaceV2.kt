/*
 * Gives the member type an Apollo object descriptor, used as the element type of a badge group's
 * members list.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType

class UnifiedBadgeGroupMemberInterfaceV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder("UnifiedBadgeGroupMemberInterfaceV2").build()
  }
}
