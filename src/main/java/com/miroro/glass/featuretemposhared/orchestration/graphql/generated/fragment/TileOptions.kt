/*
 * Holds one tile-options fragment result as fifteen nullable values: twelve
 * TempoCommonBooleanString flags, a productTitleLineCount value and two plain strings.
 * TileOptionsImpl_ResponseAdapter builds instances from JSON and writes them back.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount

/**
 * Every property is nullable, so a key that is missing from the response or sent as JSON null
 * becomes null here. As a data class, equality and copy cover all fifteen values.
 */
data class TileOptions(
  val addToCart: TempoCommonBooleanString?,
  val averageRatings: TempoCommonBooleanString?,
  val displayAveragePriceCondition: TempoCommonBooleanString?,
  val displayPricePerUnit: TempoCommonBooleanString?,
  val displayStandardPrice: TempoCommonBooleanString?,
  val displayWasPrice: TempoCommonBooleanString?,
  val fulfillmentBadging: TempoCommonBooleanString?,
  val mediaRatings: TempoCommonBooleanString?,
  val productFlags: TempoCommonBooleanString?,
  val productLabels: TempoCommonBooleanString?,
  val productPrice: TempoCommonBooleanString?,
  val productTitle: TempoCommonBooleanString?,
  val productTitleLineCount: TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount?,
  val hideSimilarText: String?,
  val seeSimilarText: String?
) : Fragment.Data
