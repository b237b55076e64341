/*
 * Describes the fields read for an item carousel: its products, titles, tile options, a view-all
 * link and sponsored beacon data. Products and tile options are not spelled out here. Each goes
 * through a type-conditioned fragment that takes its fields from productSelections or
 * tileOptionsSelections, so edits to those objects change this carousel's shape too. Link and
 * beacon fields are listed directly in private lists, which must be declared before __root since
 * object vals initialize top to bottom.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.P13NSpBeaconInfo
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.Product
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductList
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonClickThrough
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonStringLink
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileCommonTileOptions

object itemCarouselSelections {
  /**
   * Applied to each element of products: the fragment applies only to elements of type Product and
   * adds whatever productSelections.__root selects.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(
      selections = productSelections.__root
    ).build()
  )

  /**
   * products is a nullable list with nullable elements, so both an absent list and null entries
   * fit this shape.
   */
  private val __productsConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = Product.type.list()
    ).selections(
      selections = __products
    ).build()
  )

  private val __tileOptions: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "TempoWM_GLASSMobileCommonTileOptions",
      possibleTypes = listOf("TempoWM_GLASSMobileCommonTileOptions")
    ).selections(
      selections = tileOptionsSelections.__root
    ).build()
  )

  /**
   * Same content as the click-through lists in the banner and V1 carousel selections, but
   * duplicated per object rather than shared, so changing one does not change the others.
   */
  private val __clickThrough: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = TempoCommonLinkType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The link's title and clickThrough are required, while the viewAllLink field that holds them in
   * __root is nullable.
   */
  private val __viewAllLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "clickThrough",
      type = TempoCommonClickThrough.type.notNull()
    ).selections(
      selections = __clickThrough
    ).build()
  )

  /**
   * All five beacon fields are nullable; max is an integer and the others are strings.
   */
  private val __spBeaconInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "adUuid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "moduleInfo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pageViewUUID",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "placement",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "max",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The response keys here are a subset of itemCarouselV1Selections. tileOptions is requested
   * directly rather than through an alias, and athModule, itemSelection, titleColor,
   * headerBackgroundColor and the display flags are absent. Every root field is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productsConfig",
      type = ProductList.type
    ).selections(
      selections = __productsConfig
    ).build(),
    CompiledField.Builder(
      name = "subTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tileOptions",
      type = TempoWM_GLASSMobileCommonTileOptions.type
    ).selections(
      selections = __tileOptions
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "viewAllLink",
      type = TempoCommonStringLink.type
    ).selections(
      selections = __viewAllLink
    ).build(),
    CompiledField.Builder(
      name = "spBeaconInfo",
      type = P13NSpBeaconInfo.type
    ).selections(
      selections = __spBeaconInfo
    ).build()
  )
}
