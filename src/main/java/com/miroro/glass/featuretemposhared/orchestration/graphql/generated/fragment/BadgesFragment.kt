/*
 * Holds a GraphQL fragment result as immutable data: five nullable badge lists, where labels,
 * flags and tags pair a __typename with a badge fragment and both group lists wrap one group
 * fragment.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment

data class BadgesFragment(
  val flags: List<Flag>?,
  val tags: List<Tag>?,
  val labels: List<Label>?,
  val groups: List<Group?>?,
  val groupsV2: List<GroupsV2>?
) : Fragment.Data {
  data class Label(
    val __typename: String,
    val badgeInterfaceFragment: BadgeInterfaceFragment
  )

  data class Flag(
    val __typename: String,
    val badgeInterfaceFragment: BadgeInterfaceFragment
  )

  data class Group(
    val unifiedBadgeGroupFragment: UnifiedBadgeGroupFragment
  )

  data class Tag(
    val __typename: String,
    val badgeInterfaceFragment: BadgeInterfaceFragment
  )

  data class GroupsV2(
    val unifiedBadgeGroupV2Tempo: UnifiedBadgeGroupV2Tempo
  )
}
