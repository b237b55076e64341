package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatus
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RxDrugScheduleTypeCode
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SpecialCtaType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TertiaryActionType

data class ProductV1(
  val availabilityMessage: String?,
  @Deprecated("Use itemPageAvailabilityStatus to get availabilityStatus")
  val availabilityStatus: ProductAvailabilityStatus?,
  val availabilityStatusV2: AvailabilityStatusV2?,
  val availableQuantity: Double?,
  val averageRating: Double?,
  val badges: Badges?,
  val brand: String?,
  val buyNowEligible: Boolean?,
  val canonicalUrl: String?,
  val classType: String?,
  val catalogSellerId: Int?,
  val category: Category?,
  val clickTrackingURL: String?,
  val departmentName: String?,
  val discounts: Discounts?,
  val earlyAccessEvent: Boolean?,
  val eventAttributes: EventAttributes?,
  val fulfillmentBadge: String?,
  val fulfillmentSummary: List<FulfillmentSummary?>?,
  val fulfillmentType: FulfillmentType?,
  val groupMetaData: GroupMetaData?,
  val id: String?,
  val imageInfo: ImageInfo?,
  val isEarlyAccessItem: Boolean?,
  val mediaRating: String?,
  val mhmdFlag: Boolean,
  val name: String?,
  val numberOfReviews: Int?,
  val offerId: String?,
  val offerType: String?,
  val orderLimit: Double,
  val orderMinLimit: Double,
  val p13nData: P13nData?,
  val pac: Pac?,
  val preOrder: PreOrder?,
  val priceInfo: PriceInfo?,
  val productType: String?,
  val promoDiscount: PromoDiscount?,
  val promotionMessagesV2: List<PromotionMessagesV2>?,
  val rewards: Rewards?,
  @Deprecated("Use salesUnitType which has a strongly typed enum value instead of string.")
  val salesUnit: String?,
  val sellerId: String?,
  val sellerName: String?,
  val sellerType: String?,
  val socialInfo: SocialInfo?,
  val returnPolicy: ReturnPolicy?,
  val rxDrugScheduleType: RxDrugScheduleTypeCode?,
  val showAtc: Boolean?,
  val showOptions: Boolean?,
  val showSubscribe: Boolean?,
  val snapEligible: Boolean?,
  val specialCtaType: SpecialCtaType?,
  val sponsoredProduct: SponsoredProduct?,
  val tertiaryActionType: TertiaryActionType?,
  val type: String?,
  val usItemId: String?,
  val variantCount: Int?,
  val variantCriteria: List<VariantCriterium?>?,
  val weightIncrement: Double,
  val wfsEnabled: Boolean,
  val conditionV2: ConditionV2?
) : Fragment.Data
