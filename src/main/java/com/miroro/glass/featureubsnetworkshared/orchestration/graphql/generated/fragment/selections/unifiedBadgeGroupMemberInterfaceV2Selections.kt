/*
 * Declares, as Apollo compiled selections, which fields are read for one badge group member and
 * for each entry of its content list. __root lists the member's own fields and nests __content
 * under "content". Kotlin initializes object properties in declaration order, so __content must
 * stay above __root; otherwise __root would be built while __content is still null.
 * unifiedBadgeGroupV2Selections reuses __root inside its members fragment.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.ContentV2
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.GraphQLID
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.MemberContentType

object unifiedBadgeGroupMemberInterfaceV2Selections {
  /**
   * Fields read from each ContentV2 entry. Only styleId and type are non-null; the other five may
   * come back null.
   */
  private val __content: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "actionId", 
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "contDesc", 
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "fbStyleId", 
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "styleId", 
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "type", 
        type = MemberContentType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "url", 
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "value", 
        type = GraphQLString.type
      ).build()
  )

  /**
   * content is a non-null list of non-null entries, so neither the list nor any element may be
   * null. memId and memType are required, while both style ids may be null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "content", 
        type = ContentV2.type.notNull().list().notNull()
      ).selections(__content).build(),
      CompiledField.Builder(
        name = "fbMemStyleId", 
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "memId", 
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "memStyleId", 
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "memType", 
        type = GraphQLString.type.notNull()
      ).build()
  )
}
