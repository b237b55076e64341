package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentPacModuleTypes

// Product fragment data with nested holders for prices, pre-order status and metadata.
data class ProductV1(
  val name: kotlin.String,
  val pac: Pac?,
  val type: kotlin.String
) : Fragment.Data {

  data class Pac(
    val showPAC: kotlin.Boolean?,
    val fulfillmentPacModule: FulfillmentPacModuleTypes?
  )

  data class Price(
    val price: kotlin.Double?,
    val priceString: kotlin.String?,
    val priceDisplay: kotlin.String?
  )

  /**
   * isB2BPrice is the only non-nullable flag, so callers never need a default for it.
   */
  data class PriceDisplayCodes(
    val clearance: kotlin.Boolean?,
    val finalCostByWeight: kotlin.Boolean?,
    val priceDisplayCondition: kotlin.String?,
    val rollback: kotlin.Boolean?,
    val isB2BPrice: kotlin.Boolean
  )

  data class MemberPrice(
    val price: kotlin.Double?,
    val priceString: kotlin.String?
  )

  /**
   * isPreOrder is always present; the message and date strings may be null even when it is true.
   */
  data class PreOrder(
    val isPreOrder: kotlin.Boolean,
    val preOrderMessage: kotlin.String?,
    val preOrderStreetDateMessage: kotlin.String?,
    val releaseDate: kotlin.String?
  )

  data class OnItemImageMapMetaData(
    val itemId: kotlin.String,
    val name: kotlin.String,
    val price: kotlin.Double?
  )

  /**
   * __typename carries the GraphQL concrete type; onItemImageMapMetaData is expected to be
   * non-null only when that type matches the item image map variant.
   */
  data class MetadataConfigs(
    val __typename: kotlin.String,
    val type: kotlin.String,
    val onItemImageMapMetaData: OnItemImageMapMetaData?
  )

  /**
   * Only flags, labels and seeSimilarLinkEnabled's siblings are nullable here; Flags and Labels
   * have no code shown, so their fields are not described.
   */
  data class P13nData(
    val flags: Flags?,
    val labels: Labels?,
    val predictedQuantity: kotlin.Double?,
    val seeSimilarLinkEnabled: kotlin.Boolean?
  )
}
