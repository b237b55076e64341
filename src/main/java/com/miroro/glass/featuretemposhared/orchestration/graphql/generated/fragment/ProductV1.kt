/*
 * Models one product read from a GraphQL response as an Apollo Fragment.Data value, with nested
 * data classes for the nested selections such as prices, images, promotions, rewards, variants and
 * fulfillment details. ProductV1 does not use the generated data-class equality; it has
 * hand-written equals and hashCode that walk every constructor property in constructor order. Both
 * methods must be edited together whenever a property is added, removed or retyped, or equal
 * objects could get different hash codes. The nested classes keep the generated data-class
 * equality, so comparing two products compares their whole trees.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentIntent
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentPacModuleTypes
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatus
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatusValueV2
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromoDiscountState
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromotionMessageBadgeStyleId
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RewardState
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RxDrugScheduleTypeCode
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SpecialCtaType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TertiaryActionType

/**
 * Only availabilityStatus, availabilityStatusV2, imageInfo, mhmdFlag, orderLimit, orderMinLimit,
 * salesUnit, rxDrugScheduleType, usItemId, weightIncrement and wfsEnabled are non-null and must
 * always be supplied; every other property may be null.
 */
data class ProductV1(
  val availabilityMessage: String?,
  val availabilityStatus: ProductAvailabilityStatus,
  val availabilityStatusV2: AvailabilityStatusV2,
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
  val fulfillmentSummary: List<FulfillmentSummary>?,
  val fulfillmentType: FulfillmentType?,
  val groupMetaData: GroupMetaData?,
  val id: String?,
  val imageInfo: ImageInfo,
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
  val promotionMessagesV2: List<PromotionMessagesV2?>?,
  val rewards: Rewards?,
  val salesUnit: String,
  val sellerId: String?,
  val sellerName: String?,
  val sellerType: String?,
  val socialInfo: SocialInfo?,
  val returnPolicy: ReturnPolicy?,
  val rxDrugScheduleType: RxDrugScheduleTypeCode,
  val showAtc: Boolean?,
  val showOptions: Boolean?,
  val showSubscribe: Boolean?,
  val snapEligible: Boolean?,
  val specialCtaType: SpecialCtaType?,
  val sponsoredProduct: SponsoredProduct?,
  val tertiaryActionType: TertiaryActionType?,
  val type: String?,
  val usItemId: String,
  val variantCount: Int?,
  val variantCriteria: List<VariantCriterium?>?,
  val weightIncrement: Double,
  val wfsEnabled: Boolean,
  val conditionV2: ConditionV2?
) : Fragment.Data {
  // Checks one property after another in declaration order and returns false at the first
  // mismatch, so two products are equal only if all properties match, including the nested objects
  // and lists.
  override fun equals(other: Any?): Boolean {
    // The identity shortcut skips all the property comparisons when an object is compared with
    // itself.
    if (this === other) return true
    // A data class is final, so this check also means both objects have the same class, which
    // keeps equals symmetric.
    if (other !is ProductV1) return false
    if (availabilityMessage != other.availabilityMessage) return false
    if (availabilityStatus != other.availabilityStatus) return false
    if (availabilityStatusV2 != other.availabilityStatusV2) return false
    // Compared as objects so that Double.equals semantics apply
    if ((availableQuantity as Any?) != (other.availableQuantity as Any?)) return false
    // Uses the same boxed comparison as availableQuantity, which matches the boxed hash used for
    // averageRating in hashCode.
    if ((averageRating as Any?) != (other.averageRating as Any?)) return false
    if (badges != other.badges) return false
    if (brand != other.brand) return false
    if (buyNowEligible != other.buyNowEligible) return false
    if (canonicalUrl != other.canonicalUrl) return false
    if (classType != other.classType) return false
    if (catalogSellerId != other.catalogSellerId) return false
    if (category != other.category) return false
    if (clickTrackingURL != other.clickTrackingURL) return false
    if (departmentName != other.departmentName) return false
    if (discounts != other.discounts) return false
    if (earlyAccessEvent != other.earlyAccessEvent) return false
    if (eventAttributes != other.eventAttributes) return false
    if (fulfillmentBadge != other.fulfillmentBadge) return false
    // List equality compares element by element and in order, so [a, b] differs from [b, a], and a
    // null list differs from an empty one.
    if (fulfillmentSummary != other.fulfillmentSummary) return false
    if (fulfillmentType != other.fulfillmentType) return false
    if (groupMetaData != other.groupMetaData) return false
    if (id != other.id) return false
    if (imageInfo != other.imageInfo) return false
    if (isEarlyAccessItem != other.isEarlyAccessItem) return false
    if (mediaRating != other.mediaRating) return false
    if (mhmdFlag != other.mhmdFlag) return false
    if (name != other.name) return false
    if (numberOfReviews != other.numberOfReviews) return false
    if (offerId != other.offerId) return false
    if (offerType != other.offerType) return false
    // compareTo is used instead of the primitive operator because IEEE comparison treats NaN as
    // unequal to itself and 0.0 as equal to -0.0. With compareTo, NaN equals NaN and 0.0 differs
    // from -0.0 (0.0.compareTo(-0.0) is 1). This matches Double.hashCode in hashCode, so equal
    // products always hash the same.
    if (orderLimit.compareTo(other.orderLimit) != 0) return false
    if (orderMinLimit.compareTo(other.orderMinLimit) != 0) return false
    if (p13nData != other.p13nData) return false
    if (pac != other.pac) return false
    if (preOrder != other.preOrder) return false
    if (priceInfo != other.priceInfo) return false
    if (productType != other.productType) return false
    if (promoDiscount != other.promoDiscount) return false
    if (promotionMessagesV2 != other.promotionMessagesV2) return false
    if (rewards != other.rewards) return false
    if (salesUnit != other.salesUnit) return false
    if (sellerId != other.sellerId) return false
    if (sellerName != other.sellerName) return false
    if (sellerType != other.sellerType) return false
    if (socialInfo != other.socialInfo) return false
    if (returnPolicy != other.returnPolicy) return false
    if (rxDrugScheduleType != other.rxDrugScheduleType) return false
    if (showAtc != other.showAtc) return false
    if (showOptions != other.showOptions) return false
    if (showSubscribe != other.showSubscribe) return false
    if (snapEligible != other.snapEligible) return false
    if (specialCtaType != other.specialCtaType) return false
    if (sponsoredProduct != other.sponsoredProduct) return false
    if (tertiaryActionType != other.tertiaryActionType) return false
    if (type != other.type) return false
    if (usItemId != other.usItemId) return false
    if (variantCount != other.variantCount) return false
    if (variantCriteria != other.variantCriteria) return false
    // Uses the same compareTo rule as orderLimit, paired with the weightIncrement step in
    // hashCode.
    if (weightIncrement.compareTo(other.weightIncrement) != 0) return false
    if (wfsEnabled != other.wfsEnabled) return false
    if (conditionV2 != other.conditionV2) return false
    return true
  }

  // Builds the usual 31-based polynomial over the same properties in the same order as equals, and
  // a null property adds 0. For example, with availabilityMessage null the result starts at 0,
  // becomes h(status) after availabilityStatus, then 31*h(status)+h(statusV2). Int overflow wraps
  // silently, which is harmless for hashing.
  override fun hashCode(): Int {
    var result = availabilityMessage?.hashCode() ?: 0
    result = 31 * result + availabilityStatus.hashCode()
    result = 31 * result + availabilityStatusV2.hashCode()
    // A boxed Double hashes its bit pattern, so every NaN hashes alike and 0.0 and -0.0 hash
    // differently, consistent with the boxed equals above.
    result = 31 * result + (availableQuantity?.hashCode() ?: 0)
    result = 31 * result + (averageRating?.hashCode() ?: 0)
    result = 31 * result + (badges?.hashCode() ?: 0)
    result = 31 * result + (brand?.hashCode() ?: 0)
    result = 31 * result + (buyNowEligible?.hashCode() ?: 0)
    result = 31 * result + (canonicalUrl?.hashCode() ?: 0)
    result = 31 * result + (classType?.hashCode() ?: 0)
    result = 31 * result + (catalogSellerId?.hashCode() ?: 0)
    result = 31 * result + (category?.hashCode() ?: 0)
    result = 31 * result + (clickTrackingURL?.hashCode() ?: 0)
    result = 31 * result + (departmentName?.hashCode() ?: 0)
    result = 31 * result + (discounts?.hashCode() ?: 0)
    result = 31 * result + (earlyAccessEvent?.hashCode() ?: 0)
    result = 31 * result + (eventAttributes?.hashCode() ?: 0)
    result = 31 * result + (fulfillmentBadge?.hashCode() ?: 0)
    result = 31 * result + (fulfillmentSummary?.hashCode() ?: 0)
    result = 31 * result + (fulfillmentType?.hashCode() ?: 0)
    result = 31 * result + (groupMetaData?.hashCode() ?: 0)
    result = 31 * result + (id?.hashCode() ?: 0)
    // imageInfo is non-null, so it needs no null fallback, unlike its neighbours.
    result = 31 * result + (imageInfo.hashCode())
    result = 31 * result + (isEarlyAccessItem?.hashCode() ?: 0)
    result = 31 * result + (mediaRating?.hashCode() ?: 0)
    // A Boolean hashes to a fixed value for true and a different one for false, so mhmdFlag always
    // changes the result.
    result = 31 * result + mhmdFlag.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (numberOfReviews?.hashCode() ?: 0)
    result = 31 * result + (offerId?.hashCode() ?: 0)
    result = 31 * result + (offerType?.hashCode() ?: 0)
    // Double.hashCode follows the same rules as compareTo for NaN and signed zero, which keeps it
    // consistent with the orderLimit and orderMinLimit checks in equals.
    result = 31 * result + orderLimit.hashCode()
    result = 31 * result + orderMinLimit.hashCode()
    result = 31 * result + (p13nData?.hashCode() ?: 0)
    result = 31 * result + (pac?.hashCode() ?: 0)
    result = 31 * result + (preOrder?.hashCode() ?: 0)
    result = 31 * result + (priceInfo?.hashCode() ?: 0)
    result = 31 * result + (productType?.hashCode() ?: 0)
    result = 31 * result + (promoDiscount?.hashCode() ?: 0)
    result = 31 * result + (promotionMessagesV2?.hashCode() ?: 0)
    result = 31 * result + (rewards?.hashCode() ?: 0)
    result = 31 * result + salesUnit.hashCode()
    result = 31 * result + (sellerId?.hashCode() ?: 0)
    result = 31 * result + (sellerName?.hashCode() ?: 0)
    result = 31 * result + (sellerType?.hashCode() ?: 0)
    result = 31 * result + (socialInfo?.hashCode() ?: 0)
    result = 31 * result + (returnPolicy?.hashCode() ?: 0)
    result = 31 * result + (rxDrugScheduleType.hashCode())
    result = 31 * result + (showAtc?.hashCode() ?: 0)
    result = 31 * result + (showOptions?.hashCode() ?: 0)
    result = 31 * result + (showSubscribe?.hashCode() ?: 0)
    result = 31 * result + (snapEligible?.hashCode() ?: 0)
    result = 31 * result + (specialCtaType?.hashCode() ?: 0)
    result = 31 * result + (sponsoredProduct?.hashCode() ?: 0)
    result = 31 * result + (tertiaryActionType?.hashCode() ?: 0)
    result = 31 * result + (type?.hashCode() ?: 0)
    result = 31 * result + usItemId.hashCode()
    result = 31 * result + (variantCount?.hashCode() ?: 0)
    result = 31 * result + (variantCriteria?.hashCode() ?: 0)
    result = 31 * result + weightIncrement.hashCode()
    result = 31 * result + wfsEnabled.hashCode()
    // conditionV2 is the last constructor property, so a new property must be appended after it
    // here and in equals.
    result = 31 * result + (conditionV2?.hashCode() ?: 0)
    return result
  }

  // Both path fields are optional and independent; nothing here requires that both be present
  // together.
  data class Category(
    val categoryPath: String?,
    val categoryPathId: String?,
  )

  // The numeric price and its priceString are separate fields, and nothing keeps them in step;
  // this holds for every price-shaped class below.
  data class ComparisonPrice(
    val price: Double?,
    val priceString: String?,
  )

  // Unlike most nested types, all four fields are required: a numeric code with its text, and a
  // group code with its group text.
  data class ConditionV2(
    val code: Int,
    val text: String,
    val groupCode: Int,
    val groupText: String,
  )

  // Each part of an image-map entry is optional, so a Configs may carry a shape without
  // coordinates or metadata.
  data class Configs(
    val shape: String?,
    val coords: Coords?,
    val anchorPoint: String?,
    val metadataConfigs: MetadataConfigs?,
  )

  // Coordinates are stored as text, so equality is textual: "1" and "1.0" are not equal.
  data class Coords(
    val x: String?,
    val y: String?,
  )

  // Only wraps another fragment type, so its equality is that type's equality.
  data class Badges(
    val badgesFragment: BadgesFragment,
  )

  // value is required while display text may be null, so callers can still branch on value when no
  // text is present.
  data class AvailabilityStatusV2(
    val display: String?,
    val value: ProductAvailabilityStatusValueV2,
  )

  data class ListPrice(
    val price: Double?,
    val priceString: String?
  )

  data class CurrentPrice(
    val price: Double?,
    val priceString: String?,
    val priceDisplay: String?
  )

  // width and height are strings, not numbers. imageMaps may be null and may also contain null
  // entries, so readers must handle both.
  data class ImageInfo(
    val id: String?,
    val name: String?,
    val thumbnailUrl: String?,
    val width: String?,
    val height: String?,
    val imageMaps: List<ImageMap?>?
  )

  data class ImageMap(
    val configs: Configs?
  )

  // Each flag is a nullable Boolean, so it can be true, false or unknown.
  data class EventAttributes(
    val priceFlip: Boolean?,
    val specialBuy: Boolean?
  )

  // Both the list and its entries may be null; each entry pairs a type string with an optional
  // Price.
  data class Discounts(
    val discountMetaData: List<DiscountMetaDatum?>?
  )

  data class DiscountMetaDatum(
    val type: String?,
    val price: Price?
  )

  // Lists component offers with optional quantities; the list and its entries may be null.
  data class GroupMetaData(
    val groupComponents: List<GroupComponent?>?
  )

  data class GroupComponent(
    val quantity: Int?,
    val offerId: String?
  )

  // Flags and Labels hold the same payload type but are different classes, so a Flags never equals
  // a Labels with the same content.
  data class Flags(
    val productFlagsLabels: ProductFlagsLabels
  )

  data class Labels(
    val productFlagsLabels: ProductFlagsLabels
  )

  // fulfillmentMethods may be null, but when it is present its elements are non-null strings.
  data class FulfillmentSummary(
    val deliveryDate: String?,
    val fulfillment: String?,
    val fulfillmentMethods: List<String>?,
    val fulfillmentBadge: String?
  )

  data class Pac(
    val showPAC: kotlin.Boolean?,
    val fulfillmentPacModule: FulfillmentPacModuleTypes?
  )

  // Has the same fields as CurrentPrice but is a separate class, so values of the two types never
  // compare equal.
  data class Price(
    val price: kotlin.Double?,
    val priceString: kotlin.String?,
    val priceDisplay: kotlin.String?
  )

  // isB2BPrice is the only required flag here; the other display codes may be null.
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

  // isPreOrder is always present, while the messages and releaseDate are optional text.
  data class PreOrder(
    val isPreOrder: kotlin.Boolean,
    val preOrderMessage: kotlin.String?,
    val preOrderStreetDateMessage: kotlin.String?,
    val releaseDate: kotlin.String?
  )

  // itemId and name are required and price is optional.
  data class OnItemImageMapMetaData(
    val itemId: kotlin.String,
    val name: kotlin.String,
    val price: kotlin.Double?
  )

  // Holds the __typename and type strings along with an optional OnItemImageMapMetaData payload.
  data class MetadataConfigs(
    val __typename: kotlin.String,
    val type: kotlin.String,
    val onItemImageMapMetaData: OnItemImageMapMetaData?
  )

  // flags and labels are independent optional wrappers, and predictedQuantity is a nullable
  // Double.
  data class P13nData(
    val flags: Flags?,
    val labels: Labels?,
    val predictedQuantity: kotlin.Double?,
    val seeSimilarLinkEnabled: kotlin.Boolean?
  )

  // Each price component is nullable on its own, so any combination may be absent and readers must
  // check each one.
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

  // minPrice and maxPrice are independently nullable, and nothing here requires minPrice to be
  // less than or equal to maxPrice.
  data class PriceRange(
    val minPrice: Double?,
    val maxPrice: Double?,
    val priceString: String?,
    val unitOfMeasure: String?
  )

  // The two eligibility booleans are required; the limits, award value and minimum are nullable
  // numbers.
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

  // videoMetadata wraps a separate fragment and may be null even when a handle name is present.
  data class SocialInfo(
    val socialHandleName: String?,
    val videoMetadata: VideoMetadata?,
  )

  data class ReturnPolicy(
    val returnable: Boolean?,
  )

  data class Badge(
    val title: String?,
    val cssClass: String?,
  )

  // All reward fields are optional, including the monetary rewardAmt and the state enum.
  data class Rewards(
    val cbOffer: String?,
    val description: String?,
    val eligible: Boolean?,
    val expiry: String?,
    val minQuantity: Int?,
    val promotionId: String?,
    val rewardAmt: Double?,
    val selectionToken: String?,
    val state: RewardState?,
    val term: String?,
  )

  data class SavingsAmount(
    val amount: Double?,
    val priceString: String?,
  )

  data class ShipPrice(
    val price: Double?,
    val priceString: String?,
  )

  // type is required and uses the FulfillmentIntent type; every message, badge colour and style
  // field is optional.
  data class PromotionMessagesV2(
    val type: FulfillmentIntent,
    val message: String?,
    val specialMessage: String?,
    val popupMessage: String?,
    val expiryDateMessage: String?,
    val limitMessage: String?,
    val bundledDisplayName: String?,
    val badgeTitle: String?,
    val badgeBackgroundColor: String?,
    val badgeTextColor: String?,
    val badgeStyleId: PromotionMessageBadgeStyleId?,
  )

  // Both the name and the list may be null, and list entries may be null as well.
  data class VariantCriterium(
    val name: String?,
    val variantList: List<VariantList?>?,
  )

  data class VariantList(
    val swatchImageUrl: String?,
  )

  // Holds four independent optional strings, compared as plain text.
  data class SponsoredProduct(
    val clickBeacon: String?,
    val viewBeacon: String?,
    val spQs: String?,
    val spTags: String?,
  )

  data class SubscriptionPrice(
    val subscriptionString: String?,
    val downPaymentString: String?,
  )

  data class UnitPrice(
    val price: Double?,
    val priceString: String?,
  )

  data class WasPrice(
    val price: Double?,
    val priceString: String?,
  )

  // Reuses MemberPrice and keeps eventStartTime and its display form as two separate strings that
  // nothing here links.
  data class WPlusEarlyAccessPrice(
    val memberPrice: MemberPrice?,
    val eventStartTime: String?,
    val eventStartTimeDisplay: String?,
  )

  // Only wraps VideoMetadataFragment, so two instances are equal exactly when the wrapped
  // fragments are equal.
  data class VideoMetadata(
    val videoMetadataFragment: VideoMetadataFragment,
  )
}
