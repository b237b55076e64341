/*
 * Holds the display options for a product tile as the parsed data of an Apollo GraphQL fragment,
 * implementing Fragment.Data so that Apollo can return it as fragment data. Most properties are
 * TempoCommonBooleanString toggles for individual tile elements such as price, ratings, badges and
 * add-to-cart. A few plain strings carry button style and similar-items text, and two typed
 * properties carry the product title line count. The class has no methods or shared state, so
 * callers read it as an immutable value.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount

/**
 * Every property is nullable, so a field the response leaves out arrives as null rather than a
 * default, and callers must handle that case. As a data class it gets value-based equals, hashCode
 * and copy. productTitleLineCount is marked deprecated, while commonTileProductTitleLineCount
 * holds the line count in a separate type.
 */
data class TileOptionsV1(
  val addToCart: TempoCommonBooleanString?,
  val addToCartButtonStyle: String?,
  val addToRegistry: TempoCommonBooleanString?,
  val averageRatings: TempoCommonBooleanString?,
  val brandTitle: TempoCommonBooleanString?,
  val displayAveragePriceCondition: TempoCommonBooleanString?,
  val displayPricePerUnit: TempoCommonBooleanString?,
  val displaySocialHandle: TempoCommonBooleanString?,
  val displayStandardPrice: TempoCommonBooleanString?,
  val displayVariant: TempoCommonBooleanString?,
  val displayWasPrice: TempoCommonBooleanString?,
  val fulfillmentBadging: TempoCommonBooleanString?,
  val lowStockBadge: TempoCommonBooleanString?,
  val mediaRatings: TempoCommonBooleanString?,
  val priceOptions: TempoCommonBooleanString?,
  val productEBTEligible: TempoCommonBooleanString?,
  val productFlags: TempoCommonBooleanString?,
  val productLabels: TempoCommonBooleanString?,
  val productPrice: TempoCommonBooleanString?,
  val productTitle: TempoCommonBooleanString?,
  @Deprecated("Please use productTitleLineCountV1 instead")
  val productTitleLineCount: TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount?,
  val commonTileProductTitleLineCount: CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount?,
  val hideSimilarText: String?,
  val seeSimilarText: String?,
  val shippingCosts: TempoCommonBooleanString?,
  val displayYouSaveBadge: TempoCommonBooleanString?,
  val walmartCash: TempoCommonBooleanString?
) : Fragment.Data
