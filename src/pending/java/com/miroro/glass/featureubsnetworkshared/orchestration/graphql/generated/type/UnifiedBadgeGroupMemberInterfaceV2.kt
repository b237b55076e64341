package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.b_2

/**
 * Interface type used as the element type of "members" in the group selections.
 */
class UnifiedBadgeGroupMemberInterfaceV2 {
  companion object {
    val type: ObjectType = b_2.a("UnifiedBadgeGroupMemberInterfaceV2")
  }
}
