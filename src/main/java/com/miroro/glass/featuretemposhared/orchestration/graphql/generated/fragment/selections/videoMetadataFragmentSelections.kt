/*
 * Lists flat video metadata fields for Apollo to match against a response, with no nested objects
 * or fragments.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Kotlin builds __root once, on first use of this object.
 */
object videoMetadataFragmentSelections {
  /**
   * flowType, labels and membershipStatus are typed [String!]!, so each must be present as a list,
   * possibly empty, with no null items. The seven other strings may be null.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("contentType", GraphQLString.type).build(),
          CompiledField.Builder("customerDetails", GraphQLString.type).build(),
          CompiledField.Builder("disclaimerText", GraphQLString.type).build(),
          CompiledField.Builder("domain", GraphQLString.type).build(),
          CompiledField.Builder("flowType",
              GraphQLString.type.notNull().list().notNull()).build(),
          CompiledField.Builder("labels",
              GraphQLString.type.notNull().list().notNull()).build(),
          CompiledField.Builder("membershipStatus",
              GraphQLString.type.notNull().list().notNull()).build(),
          CompiledField.Builder("membershipText", GraphQLString.type).build(),
          CompiledField.Builder("overlayText", GraphQLString.type).build(),
          CompiledField.Builder("uniqueId", GraphQLString.type).build(),
      )
}
