/*
 * Describes a badge group as a required name plus a nullable list of members. Each member's fields
 * come from the member-interface fragment when its runtime type is BadgeGroupMember or
 * CompositeGroupMember.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.UnifiedBadgeGroupMemberInterface
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object unifiedBadgeGroupFragmentSelections {
  /**
   * This list is declared before __root because Kotlin runs object initializers in text order, and
   * moving it below would pass null to selections(). __typename is selected so that the member's
   * concrete type is known when the fragment is chosen.
   */
  private val members: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(
              "UnifiedBadgeGroupMemberInterface",
              listOf("BadgeGroupMember",
              "CompositeGroupMember")
          ).selections(unifiedBadgeGroupMemberInterfaceFragmentSelections.__root).build(),
      )

  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("members",
              UnifiedBadgeGroupMemberInterface.type.list()).selections(members).build(),
      )
}
