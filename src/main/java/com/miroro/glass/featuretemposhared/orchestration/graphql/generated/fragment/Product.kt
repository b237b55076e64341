/*
 * Holds one product's data from a GraphQL fragment as nested immutable Kotlin data classes, and
 * implements Apollo's Fragment.Data so the Apollo runtime can treat it as fragment data. The file
 * has no methods. Each nested class mirrors a nested object in the product, and data flows one
 * way, from a parsed response into these values. Only a few fields, such as usItemId, imageInfo,
 * orderLimit and rxDrugScheduleType, are non-null. Most others are nullable, and readers must
 * handle their absence.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Fragment
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatus
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RxDrugScheduleTypeCode

data class Product(
  @Deprecated(message = "Use itemPageAvailabilityStatus to get availabilityStatus")
  val availabilityStatus: ProductAvailabilityStatus,
  val averageRating: Double?,
  val badges: Badges?,
  val brand: String?,
  val canonicalUrl: String?,
  val classType: String?,
  val category: Category?,
  val departmentName: String?,
  val fulfillmentBadge: String?,
  val fulfillmentType: FulfillmentType?,
  val fulfillmentSummary: List<FulfillmentSummary>?,
  val id: String?,
  val imageInfo: ImageInfo,
  val mediaRating: String?,
  val name: String?,
  val numberOfReviews: Int?,
  val offerId: String?,
  val orderLimit: Double,
  val orderMinLimit: Double,
  val p13nData: P13nData?,
  val preOrder: PreOrder?,
  val priceInfo: PriceInfo?,
  val productType: String?,
  @Deprecated(message = "Use salesUnitType which has a strongly typed enum value instead of string.")
  val salesUnit: String,
  val sellerId: String?,
  val sellerName: String?,
  val sponsoredProduct: SponsoredProduct?,
  val showAtc: Boolean?,
  val showOptions: Boolean?,
  val snapEligible: Boolean?,
  val type: String?,
  val usItemId: String,
  val variantCount: Int?,
  val variantCriteria: List<VariantCriterium?>?,
  val weightIncrement: Double,
  val rxDrugScheduleType: RxDrugScheduleTypeCode
) : Fragment.Data {
  /**
   * Wraps another fragment's data in one non-null property, so a present badges value always
   * carries it.
   */
  data class Badges(
    val badgesFragment: BadgesFragment
  )

  data class Category(
    val categoryPathId: String?
  )

  /**
   * An element of fulfillmentSummary; the list itself may be absent.
   */
  data class FulfillmentSummary(
    val fulfillment: String?,
    val deliveryDate: String?,
    val fulfillmentMethods: List<String>?,
    val fulfillmentBadge: String?
  )

  /**
   * The product always has an ImageInfo, but its url, id and name can each still be null.
   */
  data class ImageInfo(
    val thumbnailUrl: String?,
    val id: String?,
    val name: String?
  )

  /**
   * isPreOrder is non-null, so whenever preOrder is present the flag is known, while its messages
   * and releaseDate may be absent.
   */
  data class PreOrder(
    val isPreOrder: Boolean,
    val preOrderMessage: String?,
    val preOrderStreetDateMessage: String?,
    val releaseDate: String?
  )

  /**
   * Flags and Labels have the same shape, each wrapping a ProductFlagsLabels, yet stay distinct
   * types that cannot be swapped.
   */
  data class P13nData(
    val flags: Flags?,
    val labels: Labels?,
    val predictedQuantity: Double?,
    val seeSimilarLinkEnabled: Boolean?
  )

  data class SponsoredProduct(
    val clickBeacon: String?,
    val viewBeacon: String?,
    val spQs: String?,
    val spTags: String?
  )

  /**
   * Both variantList and its elements are nullable, so iterating needs null checks at two levels,
   * as variantCriteria does on the product.
   */
  data class VariantCriterium(
    val name: String?,
    val variantList: List<VariantList?>?
  )

  data class Flags(
    val productFlagsLabels: ProductFlagsLabels
  )

  data class Labels(
    val productFlagsLabels: ProductFlagsLabels
  )

  data class VariantList(
    val swatchImageUrl: String?
  )

  /**
   * Each price part is nullable on its own, so a currentPrice can exist while wasPrice or
   * listPrice is null.
   */
  data class PriceInfo(
    val priceDisplayCodes: PriceDisplayCodes?,
    val currentPrice: CurrentPrice?,
    val wasPrice: WasPrice?,
    val listPrice: ListPrice?,
    val unitPrice: UnitPrice?,
    val priceRange: PriceRange?,
    val shipPrice: ShipPrice?,
    val savingsAmount: SavingsAmount?
  )

  /**
   * Each flag is a nullable Boolean, so null, false and true are three distinct states.
   */
  data class PriceDisplayCodes(
    val clearance: Boolean?,
    val finalCostByWeight: Boolean?,
    val priceDisplayCondition: String?,
    val rollback: Boolean?
  )

  data class CurrentPrice(
    val price: Double?,
    val priceString: String?,
    val priceDisplay: String?
  )

  data class UnitPrice(
    val price: Double?,
    val priceString: String?
  )

  data class WasPrice(
    val price: Double?,
    val priceString: String?
  )

  /**
   * Holds a numeric minimum and maximum next to a priceString, and any of these can be null
   * independently.
   */
  data class PriceRange(
    val minPrice: Double?,
    val maxPrice: Double?,
    val priceString: String?,
    val unitOfMeasure: String?
  )

  data class SavingsAmount(
    val amount: Double?,
    val priceString: String?
  )

  data class ShipPrice(
    val price: Double?,
    val priceString: String?
  )

  data class ListPrice(
    val price: Double?,
    val priceString: String?
  )
}
