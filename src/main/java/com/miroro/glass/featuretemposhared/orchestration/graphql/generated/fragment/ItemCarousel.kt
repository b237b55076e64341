/*
 * Holds a carousel GraphQL fragment as immutable objects for Apollo, with nested classes for
 * products, tile options, the view-all link and beacon details.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType

data class ItemCarousel(
  val productsConfig: ProductsConfig?,
  val subTitle: String?,
  val tileOptions: TileOptions?,
  val title: String?,
  val type: String?,
  val viewAllLink: ViewAllLink?,
  val spBeaconInfo: SpBeaconInfo?,
) : Fragment.Data {
  /**
   * Both the list and its entries may be null.
   */
  data class ProductsConfig(
    val products: List<Product?>?,
  )

  /**
   * The qualified name is needed because this nested Product shadows the same-named fragment
   * class.
   */
  data class Product(
    val product: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.Product,
  )

  data class TileOptions(
    val tileOptions: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptions,
  )

  /**
   * Once present, a link always has a title and a target.
   */
  data class ViewAllLink(
    val title: String,
    val clickThrough: ClickThrough,
  )

  data class ClickThrough(
    val type: TempoCommonLinkType,
    val value: String,
  )

  data class SpBeaconInfo(
    val adUuid: String?,
    val moduleInfo: String?,
    val pageViewUUID: String?,
    val placement: String?,
    val max: Int?,
  )
}
