/*
 * Holds a badge group's parsed fields; each Member wraps a UnifiedBadgeGroupMemberInterfaceV2 read
 * from that member's own JSON object.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.BadgeFlow

data class UnifiedBadgeGroupV2(
  val flow: BadgeFlow?,
  val members: List<Member>,
  val name: String,
  val pos: String
) : Fragment.Data {
  data class Member(
    val unifiedBadgeGroupMemberInterfaceV2: UnifiedBadgeGroupMemberInterfaceV2
  )
}
