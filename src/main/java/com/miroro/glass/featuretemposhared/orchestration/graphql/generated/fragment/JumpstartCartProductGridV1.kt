/*
 * Holds one GraphQL fragment's result as Apollo Fragment.Data: a product grid with display mode,
 * title, type, two call-to-action links and a list of grid responses. Almost every field is
 * nullable, so readers must handle missing values.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileProductGridConfigsDisplayMode

data class JumpstartCartProductGridV1(
  val displayMode: TempoWM_GLASSMobileProductGridConfigsDisplayMode?,
  val moduleCta: ModuleCta?,
  val secondaryCTA: SecondaryCTA?,
  val productGridResponseV1: List<ProductGridResponseV1?>?,
  val title: String?,
  val type: String?
) : Fragment.Data {
  data class ModuleCta(
    val title: String,
    val clickThrough: ClickThrough
  )

  data class ClickThrough(
    val type: TempoCommonLinkType,
    val value: String
  )

  /**
   * Its link is ClickThrough1, a separate type with the same fields as ClickThrough, so the two
   * cannot be passed for each other.
   */
  data class SecondaryCTA(
    val title: String,
    val clickThrough: ClickThrough1
  )

  data class ClickThrough1(
    val type: TempoCommonLinkType,
    val value: String
  )

  /**
   * Products come from either the deprecated products list or productsConfig.products, and either
   * list, or any entry in it, may be null.
   */
  data class ProductGridResponseV1(
    @Deprecated(message = "Does not support filtering and batching calls to BE, use productsConfig instead")
    val products: List<Product?>?,
    val productsConfig: ProductsConfig?
  )

  data class Product(
    val productV1: ProductV1
  )

  data class ProductsConfig(
    val products: List<Product1?>?
  )

  data class Product1(
    val productV1: ProductV1
  )
}
