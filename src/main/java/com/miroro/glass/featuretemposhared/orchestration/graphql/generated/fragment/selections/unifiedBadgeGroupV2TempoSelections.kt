/*
 * Describes a V2 badge group made of a nullable flow, required name and pos strings, and a
 * required members list whose fields come from the V2 member fragment.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeFlow
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.UnifiedBadgeGroupMemberInterfaceV2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object unifiedBadgeGroupV2TempoSelections {
  /**
   * Wraps the member shape in a fragment whose only possible type is
   * UnifiedBadgeGroupMemberInterfaceV2. It is declared ahead of __root so that it is already set
   * when __root is built.
   */
  private val members: List<CompiledSelection> =
      listOf(
          CompiledFragment.Builder(
              "UnifiedBadgeGroupMemberInterfaceV2",
              listOf("UnifiedBadgeGroupMemberInterfaceV2")
          ).selections(unifiedBadgeGroupMemberInterfaceV2TempoSelections.__root).build(),
      )

  /**
   * members is typed [UnifiedBadgeGroupMemberInterfaceV2!]!, so a missing list or a null entry
   * does not fit, while a list of zero members does.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("flow", BadgeFlow.type).build(),
          CompiledField.Builder("members",
              UnifiedBadgeGroupMemberInterfaceV2.type.notNull().list().notNull()).selections(members).build(),
          CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("pos", GraphQLString.type.notNull()).build(),
      )
}
