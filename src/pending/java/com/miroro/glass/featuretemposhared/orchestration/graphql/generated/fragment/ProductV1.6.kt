package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromoDiscountState

// Nested data holders for price information, price ranges and promotional discounts.
class ProductV1(
  val type: String
) : Fragment.Data {
  /**
   * Each price kind is separately optional.
   */
  data class PriceInfo(
    val priceDisplayCodes: PriceDisplayCodes?,
    val currentPrice: CurrentPrice?,
    val wasPrice: WasPrice?,
    val listPrice: ListPrice?,
    val unitPrice: UnitPrice?,
    val priceRange: PriceRange?,
    val shipPrice: ShipPrice?,
    val comparisonPrice: ComparisonPrice?,
    val savingsAmount: SavingsAmount?,
    val wPlusEarlyAccessPrice: WPlusEarlyAccessPrice?,
    val subscriptionPrice: SubscriptionPrice?
  )

  /**
   * Every field is nullable, so a range may arrive with only one bound, or with priceString alone;
   * callers cannot assume minPrice is at most maxPrice.
   */
  data class PriceRange(
    val minPrice: Double?,
    val maxPrice: Double?,
    val priceString: String?,
    val unitOfMeasure: String?
  )

  /**
   * Only the two eligibility flags are non-null; promotionId, discount and the per-transaction and
   * per-order limits may all be absent even when discountEligible is true.
   */
  data class PromoDiscount(
    val discountEligible: Boolean,
    val discountEligibleVariantPresent: Boolean,
    val promotionId: String?,
    val promoOffer: String?,
    val state: PromoDiscountState?,
    val discount: Double?,
    val maxPerTxn: Int?,
    val maxPerOrder: Int?,
    val awardValue: Double?,
    val min: Int?,
    val type: String?
  )
}
