/*
 * Describes the badge block of a response: three lists of badges (flags, tags, labels) and two
 * lists of badge groups, each handing its inner fields to another selections object's __root. The
 * three badge lists share one shape: __typename, then a BadgeInterface fragment whose possible
 * types are BaseBadge and PreviouslyPurchasedBadge. That fragment defers to
 * badgeInterfaceFragmentSelections, where __typename picks the concrete fields. The group lists
 * carry only a type-conditioned fragment pointing at their own selections object.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeInterface
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.UnifiedBadgeGroup
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.UnifiedBadgeGroupV2

object badgesFragmentSelections {
  /**
   * For example, a flags element with __typename BaseBadge is among the possible types, so the
   * BadgeInterface fragment applies, and inside it only the BaseBadge fragment adds fields. An
   * element whose type is neither name contributes only __typename.
   */
  private val __flags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BadgeInterface",
      possibleTypes = listOf("BaseBadge", "PreviouslyPurchasedBadge")
    ).selections(
      selections = badgeInterfaceFragmentSelections.__root
    ).build()
  )

  /**
   * Same content as __flags but a separate list, so a shape change made to one badge list is not
   * picked up by __flags or __labels.
   */
  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BadgeInterface",
      possibleTypes = listOf("BaseBadge", "PreviouslyPurchasedBadge")
    ).selections(
      selections = badgeInterfaceFragmentSelections.__root
    ).build()
  )

  private val __labels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BadgeInterface",
      possibleTypes = listOf("BaseBadge", "PreviouslyPurchasedBadge")
    ).selections(
      selections = badgeInterfaceFragmentSelections.__root
    ).build()
  )

  /**
   * Unlike the badge lists, no __typename is selected at this level. The fragment applies only to
   * elements of type UnifiedBadgeGroup.
   */
  private val __groups: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UnifiedBadgeGroup",
      possibleTypes = listOf("UnifiedBadgeGroup")
    ).selections(
      selections = unifiedBadgeGroupFragmentSelections.__root
    ).build()
  )

  private val __groupsV2: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UnifiedBadgeGroupV2",
      possibleTypes = listOf("UnifiedBadgeGroupV2")
    ).selections(
      selections = unifiedBadgeGroupV2TempoSelections.__root
    ).build()
  )

  /**
   * notNull().list() means the list itself may be null but its elements may not, as for flags,
   * tags, labels and groupsV2. groups uses plain list(), so its elements may be null too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flags",
      type = BadgeInterface.type.notNull().list()
    ).selections(
      selections = __flags
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = BadgeInterface.type.notNull().list()
    ).selections(
      selections = __tags
    ).build(),
    CompiledField.Builder(
      name = "labels",
      type = BadgeInterface.type.notNull().list()
    ).selections(
      selections = __labels
    ).build(),
    CompiledField.Builder(
      name = "groups",
      type = UnifiedBadgeGroup.type.list()
    ).selections(
      selections = __groups
    ).build(),
    CompiledField.Builder(
      name = "groupsV2",
      type = UnifiedBadgeGroupV2.type.notNull().list()
    ).selections(
      selections = __groupsV2
    ).build()
  )
}
