/*
 * Describes, as Apollo compiled selections, which fields are read for a badge whose concrete type
 * is known only at runtime. Apollo walks these lists to know which response keys to read and which
 * cache fields to write. The public __root selects __typename and then one inline fragment per
 * concrete type, so the __typename value decides which private field list applies. The private
 * lists sit above __root because an object's vals initialize top to bottom, and a list read before
 * its initializer ran would still be null.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.P13NVariantCriteria

object badgeInterfaceFragmentSelections {
  /**
   * Fields taken when __typename is BaseBadge. Only id and key are declared non-null, so a null in
   * either breaks the declared shape, while rank, text, type, query, styleId and bundleId may all
   * be null.
   */
  private val __onBaseBadge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "query",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "styleId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "bundleId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Sub-selection for each element of criteria: name is required, value may be null.
   */
  private val __criteria: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields taken when __typename is PreviouslyPurchasedBadge. It shares id, key, rank, text and
   * styleId with BaseBadge but not type, query or bundleId, and adds purchase fields. criteria is
   * a nullable list whose elements may also be null.
   */
  private val __onPreviouslyPurchasedBadge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rank",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "styleId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastBoughtOn",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "numBought",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "criteria",
      type = P13NVariantCriteria.type.list()
    ).selections(
      selections = __criteria
    ).build()
  )

  /**
   * For example, __typename PreviouslyPurchasedBadge matches only the second fragment, so the
   * result holds __typename plus the eight fields of __onPreviouslyPurchasedBadge and none of the
   * BaseBadge-only ones.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BaseBadge",
      possibleTypes = listOf("BaseBadge")
    ).selections(
      selections = __onBaseBadge
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PreviouslyPurchasedBadge",
      possibleTypes = listOf("PreviouslyPurchasedBadge")
    ).selections(
      selections = __onPreviouslyPurchasedBadge
    ).build()
  )
}
