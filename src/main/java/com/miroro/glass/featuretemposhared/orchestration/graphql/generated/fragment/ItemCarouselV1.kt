/*
 * Holds one item carousel's data as immutable value classes that implement Apollo's Fragment.Data,
 * with nested classes for the product list, tile options, view-all link and beacon info; nearly
 * every top-level field is nullable, so callers must handle absent values.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonExpandedCollapsed
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileItemCarouselConfigsItemSelection

data class ItemCarouselV1(
    val athModule: String?,
    val itemSelection: TempoWM_GLASSMobileItemCarouselConfigsItemSelection?,
    val productsConfig: ProductsConfig?,
    val subTitle: String?,
    val tileOptions: TileOptions?,
    val title: String?,
    val titleColor: String?,
    val type: String?,
    val viewAllLink: ViewAllLink?,
    val spBeaconInfo: SpBeaconInfo?,
    val shouldShowExpandCollapseCTA: TempoCommonBooleanString?,
    val enableExpandedCollapsed: TempoCommonExpandedCollapsed?,
    val shouldShowElevation: TempoCommonBooleanString?,
    val isPreviewEnabled: TempoCommonBooleanString?,
    val headerBackgroundColor: String?
) : Fragment.Data {

  /**
   * Both the list and each entry in it may be null, so a consumer must skip null entries before
   * reading productV1.
   */
  data class ProductsConfig(
    val products: List<Product?>?
  )

  data class Product(
    val productV1: ProductV1
  )

  /**
   * Wraps a non-null TileOptionsV1 and adds no fields of its own.
   */
  data class TileOptions(
    val tileOptionsV1: TileOptionsV1
  )

  /**
   * Unlike the outer fields, title and clickThrough are non-null, so a present link always carries
   * both.
   */
  data class ViewAllLink(
    val title: String,
    val clickThrough: ClickThrough
  )

  data class ClickThrough(
    val type: TempoCommonLinkType,
    val `value`: String
  )

  data class SpBeaconInfo(
    val adUuid: String?,
    val moduleInfo: String?,
    val pageViewUUID: String?,
    val placement: String?,
    val max: Int?
  )
}
