/*
 * Declares the selections for a badge group: its flow, name, position and members. Each member's
 * fields come in through a fragment that reuses
 * unifiedBadgeGroupMemberInterfaceV2Selections.__root.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.BadgeFlow
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.UnifiedBadgeGroupMemberInterfaceV2

object unifiedBadgeGroupV2Selections {
  /**
   * The fragment's selections apply only when the member's type is
   * UnifiedBadgeGroupMemberInterfaceV2, the single listed possible type.
   */
  private val __members: List<CompiledSelection> = listOf(
      CompiledFragment.Builder(
        typeCondition = "UnifiedBadgeGroupMemberInterfaceV2",
        possibleTypes = listOf("UnifiedBadgeGroupMemberInterfaceV2")
      ).
      selections(unifiedBadgeGroupMemberInterfaceV2Selections.__root).
      build()
  )

  /**
   * flow is nullable, while name and pos are required strings. members must be a non-null list
   * with no null elements.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "flow", 
        type = BadgeFlow.type
      ).build(),
      CompiledField.Builder(
        name = "members", 
        type = UnifiedBadgeGroupMemberInterfaceV2.type.notNull().list().notNull()
      ).selections(__members).build(),
      CompiledField.Builder(
        name = "name", 
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "pos", 
        type = GraphQLString.type.notNull()
      ).build()
  )
}
