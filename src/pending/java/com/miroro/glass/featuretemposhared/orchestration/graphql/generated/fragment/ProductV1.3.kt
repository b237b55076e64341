package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatus
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatusValueV2
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RxDrugScheduleTypeCode
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SpecialCtaType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TertiaryActionType

/**
 * Fragment data for a product; most fields are nullable, but mhmdFlag, wfsEnabled, orderLimit,
 * orderMinLimit and weightIncrement are not, so building an instance always needs those five
 * values. Quantities and limits are Double, not Int, so fractional amounts can be held.
 */
public data class ProductV1(
    public val availabilityMessage: String?,
    public val availabilityStatus: ProductAvailabilityStatus?,
    public val availabilityStatusV2: AvailabilityStatusV2?,
    public val availableQuantity: Double?,
    public val averageRating: Double?,
    public val badges: Badges?,
    public val brand: String?,
    public val buyNowEligible: Boolean?,
    public val canonicalUrl: String?,
    public val classType: String?,
    public val catalogSellerId: Int?,
    public val category: Category?,
    public val clickTrackingURL: String?,
    public val departmentName: String?,
    public val discounts: Discounts?,
    public val earlyAccessEvent: Boolean?,
    public val eventAttributes: EventAttributes?,
    public val fulfillmentBadge: String?,
    public val fulfillmentSummary: List<FulfillmentSummary>?,
    public val fulfillmentType: FulfillmentType?,
    public val groupMetaData: GroupMetaData?,
    public val id: String?,
    public val imageInfo: ImageInfo?,
    /**
     * field to determine if the item is early access item or not
     */
    public val isEarlyAccessItem: Boolean?,
    public val mediaRating: String?,
    public val mhmdFlag: Boolean,
    public val name: String?,
    public val numberOfReviews: Int?,
    public val offerId: String?,
    public val offerType: String?,
    public val orderLimit: Double,
    public val orderMinLimit: Double,
    public val p13nData: P13nData?,
    public val pac: Pac?,
    public val preOrder: PreOrder?,
    public val priceInfo: PriceInfo?,
    public val productType: String?,
    public val promoDiscount: PromoDiscount?,
    public val promotionMessagesV2: List<PromotionMessagesV2>?,
    public val rewards: Rewards?,
    public val salesUnit: String?,
    public val sellerId: String?,
    public val sellerName: String?,
    public val sellerType: String?,
    public val socialInfo: SocialInfo?,
    public val returnPolicy: ReturnPolicy?,
    public val rxDrugScheduleType: RxDrugScheduleTypeCode?,
    public val showAtc: Boolean?,
    public val showOptions: Boolean?,
    public val showSubscribe: Boolean?,
    public val snapEligible: Boolean?,
    public val specialCtaType: SpecialCtaType?,
    public val sponsoredProduct: SponsoredProduct?,
    public val tertiaryActionType: TertiaryActionType?,
    public val type: String?,
    public val usItemId: String?,
    /**
     * number of variants
     */
    public val variantCount: Int?,
    public val variantCriteria: List<VariantCriterium>?,
    public val weightIncrement: Double,
    public val wfsEnabled: Boolean,
    public val conditionV2: ConditionV2?,
) : Fragment.Data {
  // Both path fields may be null on their own.
  public data class Category(
    public val categoryPath: String?,
    public val categoryPathId: String?,
  )

  // price and priceString are both nullable and independent of each other, so either one may be
  // present without the other.
  public data class ComparisonPrice(
    public val price: Double?,
    public val priceString: String?,
  )

  // The whole condition is optional on the product, but when it is present all four fields are
  // non-null.
  public data class ConditionV2(
    public val code: Int,
    public val text: String,
    public val groupCode: Int,
    public val groupText: String,
  )

  public data class Configs(
    public val shape: String?,
    public val coords: Coords?,
    public val anchorPoint: String?,
    public val metadataConfigs: MetadataConfigs?,
  )

  // The coordinates are kept as strings, so they must be parsed before any numeric use, and a
  // string that does not parse has to be handled there.
  public data class Coords(
    public val x: String?,
    public val y: String?,
  )

  // Wraps a non-null BadgesFragment, so once badges is non-null its fragment can be read without
  // another null check.
  public data class Badges(
    public val badgesFragment: BadgesFragment,
  )

  // display may be null while value is always present, so code that branches on status should read
  // value rather than display.
  public data class AvailabilityStatusV2(
    public val display: String?,
    public val value: ProductAvailabilityStatusValueV2,
  )
}
