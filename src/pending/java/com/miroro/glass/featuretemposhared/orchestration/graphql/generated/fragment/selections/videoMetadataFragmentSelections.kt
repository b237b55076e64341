package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString

/**
 * Selections for video metadata. The three list fields are non-null with non-null items, so they
 * are always present, though they may be empty; the rest are optional strings.
 */
object videoMetadataFragmentSelections {
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("contentType", GraphQLString.type).build(),
          CompiledField.Builder("customerDetails", GraphQLString.type).build(),
          CompiledField.Builder("disclaimerText", GraphQLString.type).build(),
          CompiledField.Builder("domain", GraphQLString.type).build(),
          CompiledField.Builder("flowType",
              CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(GraphQLString.type)))).build(),
          CompiledField.Builder("labels",
              CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(GraphQLString.type)))).build(),
          CompiledField.Builder("membershipStatus",
              CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(GraphQLString.type)))).build(),
          CompiledField.Builder("membershipText", GraphQLString.type).build(),
          CompiledField.Builder("overlayText", GraphQLString.type).build(),
          CompiledField.Builder("uniqueId", GraphQLString.type).build(),
      )
}
