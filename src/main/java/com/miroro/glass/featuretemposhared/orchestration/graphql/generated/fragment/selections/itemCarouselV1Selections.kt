/*
 * Describes the fields read for the V1 item carousel. It keeps every response key of the plain
 * carousel, adds athModule, itemSelection, titleColor, headerBackgroundColor and several display
 * flags, and swaps the product and tile-option sub-selections for their V1 counterparts. Products
 * go through a Product fragment backed by productV1Selections. Tile options come from
 * tileOptionsV1Selections through an aliased field, so the response key matches the plain
 * carousel. Private lists hold link and beacon fields and sit above __root, since object vals
 * initialize in source order.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.CLETempoWM_GLASSMobileCommonTileOptions
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.P13NSpBeaconInfo
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.Product
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductList
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonClickThrough
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonExpandedCollapsed
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonStringLink
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileItemCarouselConfigsItemSelection

object itemCarouselV1Selections {
  /**
   * The fragment applies only to Product elements and takes its fields from productV1Selections
   * rather than productSelections, which is the difference in product shape from the plain
   * carousel.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(
      selections = productV1Selections.__root
    ).build()
  )

  private val __productsConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = Product.type.list()
    ).selections(
      selections = __products
    ).build()
  )

  /**
   * The type condition and the sole possible type are both
   * CLETempoWM_GLASSMobileCommonTileOptions, matching the declared type of the aliased field in
   * __root.
   */
  private val __tileOptionsV1: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "CLETempoWM_GLASSMobileCommonTileOptions",
      possibleTypes = listOf("CLETempoWM_GLASSMobileCommonTileOptions")
    ).selections(
      selections = tileOptionsV1Selections.__root
    ).build()
  )

  /**
   * Same required type and value pair as in itemCarouselSelections; edits here do not carry over
   * to that object.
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
   * Same five nullable fields as the plain carousel's beacon selection.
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
   * athModule and itemSelection have no sub-selections, so they are read as leaf values, as are
   * the display flags at the end. shouldShowExpandCollapseCTA, shouldShowElevation and
   * isPreviewEnabled share the TempoCommonBooleanString type, enableExpandedCollapsed uses
   * TempoCommonExpandedCollapsed, and all of them are nullable. Because of the alias, parsers find
   * the tile options under tileOptions, the same key the plain carousel uses for its differently
   * typed tile options object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "athModule",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "itemSelection",
      type = TempoWM_GLASSMobileItemCarouselConfigsItemSelection.type
    ).build(),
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
    // Queried as tileOptionsV1 but returned under the alias tileOptions
    CompiledField.Builder(
      name = "tileOptionsV1",
      type = CLETempoWM_GLASSMobileCommonTileOptions.type
    ).alias(
      alias = "tileOptions"
    ).selections(
      selections = __tileOptionsV1
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "titleColor",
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
    ).build(),
    CompiledField.Builder(
      name = "shouldShowExpandCollapseCTA",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledField.Builder(
      name = "enableExpandedCollapsed",
      type = TempoCommonExpandedCollapsed.type
    ).build(),
    CompiledField.Builder(
      name = "shouldShowElevation",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledField.Builder(
      name = "isPreviewEnabled",
      type = TempoCommonBooleanString.type
    ).build(),
    CompiledField.Builder(
      name = "headerBackgroundColor",
      type = GraphQLString.type
    ).build()
  )
}
