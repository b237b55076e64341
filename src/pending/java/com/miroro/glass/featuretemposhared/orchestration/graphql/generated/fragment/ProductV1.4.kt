package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Suppressions keep this Apollo-style generated data holder free of lint noise; every field
 * mirrors a GraphQL selection, so edits belong in the query, not here.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
data class ProductV1(
  val __typename: String,
  val id: String?,
  val availabilityStatusV2: AvailabilityStatusV2?,
  val displayable: Boolean?,
  val price: Price?,
  val badges: Badges?,
  val prices: List<Price?>?,
  val images: List<ImageInfo>?,
  val name: String?,
  val eventAttributes: EventAttributes?,
  val fulfillmentSummary: FulfillmentSummary?,
  val offerId: String?,
  val type: String?,
  val labels: Labels?,
  val discounts: Discounts?,
  val groupMetaData: GroupMetaData?,
  val flags: Flags?,
  val fulfillmentBadge: String?
) : Fragment.Data {
  data class ListPrice(
    val price: Double?,
    val priceString: String?
  )

  data class CurrentPrice(
    val price: Double?,
    val priceString: String?,
    val priceDisplay: String?
  )

  data class ImageInfo(
    val id: String?,
    val name: String?,
    val thumbnailUrl: String?,
    val width: String?,
    val height: String?,
    val imageMaps: List<ImageMap?>?
  )

  /**
   * Image map entries may themselves be null inside a nullable list; filter before use.
   */
  data class ImageMap(
    val configs: Configs?
  )

  data class EventAttributes(
    val priceFlip: Boolean?,
    val specialBuy: Boolean?
  )

  data class Discounts(
    val discountMetaData: List<DiscountMetaDatum?>?
  )

  data class DiscountMetaDatum(
    val type: String?,
    val price: Price?
  )

  data class GroupMetaData(
    val groupComponents: List<GroupComponent?>?
  )

  data class GroupComponent(
    val quantity: Int?,
    val offerId: String?
  )

  /**
   * Flags and Labels share the non-null ProductFlagsLabels shape, so parsing fails if a present
   * flags or labels object omits it.
   */
  data class Flags(
    val productFlagsLabels: ProductFlagsLabels
  )

  data class Labels(
    val productFlagsLabels: ProductFlagsLabels
  )

  data class FulfillmentSummary(
    val deliveryDate: String?,
    val fulfillment: String?,
    val fulfillmentMethods: List<String?>?,
    val fulfillmentBadge: String?
  )
}
