/*
 * Holds a named badge group's response data; the member list and each of its entries may be null,
 * and every member wraps another fragment.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment

data class UnifiedBadgeGroupFragment(
  val name: String,
  val members: List<Member?>?,
) : Fragment.Data {
  data class Member(
    val __typename: String,
    val unifiedBadgeGroupMemberInterfaceFragment: UnifiedBadgeGroupMemberInterfaceFragment,
  )
}
