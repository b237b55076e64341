/*
 * Defines the V2 badge member shape as a flat set of fields plus a required list of content
 * entries, with no type conditions of its own.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ContentV2
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLID
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.MemberContentType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object unifiedBadgeGroupMemberInterfaceV2TempoSelections {
  /**
   * In each content entry only styleId and type must be present; the other five fields may be
   * null.
   */
  private val content: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("actionId", GraphQLString.type).build(),
          CompiledField.Builder("contDesc", GraphQLString.type).build(),
          CompiledField.Builder("fbStyleId", GraphQLString.type).build(),
          CompiledField.Builder("styleId", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("type", MemberContentType.type.notNull()).build(),
          CompiledField.Builder("url", GraphQLString.type).build(),
          CompiledField.Builder("value", GraphQLString.type).build(),
      )

  /**
   * content is typed [ContentV2!]!, so neither the list nor any entry may be null, though an empty
   * list still fits. memId and memType are required, while the two style ids may be null. This
   * list is read through unifiedBadgeGroupV2TempoSelections.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("content",
              ContentV2.type.notNull().list().notNull()).selections(content).build(),
          CompiledField.Builder("fbMemStyleId", GraphQLString.type).build(),
          CompiledField.Builder("memId", GraphQLID.type.notNull()).build(),
          CompiledField.Builder("memStyleId", GraphQLString.type).build(),
          CompiledField.Builder("memType", GraphQLString.type.notNull()).build(),
      )
}
