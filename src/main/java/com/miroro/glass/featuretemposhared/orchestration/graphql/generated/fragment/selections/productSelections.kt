/*
 * Lists every product field a tile reads: availability, ratings, badges, category, fulfillment,
 * images, personalization data, pre-order state, a full price breakdown, sponsored beacons, seller
 * and variant details. Each nested object type has its own private list, declared above `__root`
 * so that it is initialized before `__root` reads it, and attached through `selections`. Badge
 * fields and flag or label texts are not listed here; they are spread from other objects' `__root`
 * through fragments that apply only to their named type.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentSummary
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLFloat
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.P13NData
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.P13NDataFlagsLabels
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PreOrder
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PriceDisplayCodes
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatus
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductCategory
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductImageInfo
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductPrice
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductPriceInfo
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductPriceRange
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductSavings
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RxDrugScheduleTypeCode
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SponsoredProduct
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.UnifiedBadge
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.VariantCriterion
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.VariantList
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object productSelections {
  /**
   * Badge fields are spread from another object's `__root` through an inline fragment that applies
   * only to objects of type UnifiedBadge.
   */
  private val badges: List<CompiledSelection> = listOf(
      CompiledFragment.Builder(
      typeCondition = "UnifiedBadge",
      possibleTypes = listOf("UnifiedBadge")
      ).selections(badgesFragmentSelections.__root).build()
  )

  /**
   * Only the category path id is read from the category object.
   */
  private val category: List<CompiledSelection> = listOf(
      CompiledField.Builder("categoryPathId",
          GraphQLString.type).build()
  )

  /**
   * fulfillmentMethods is a list that may itself be null but may not hold null entries
   * (`notNull()` then `list()`); the other three fields are nullable strings.
   */
  private val fulfillmentSummary: List<CompiledSelection> = listOf(
      CompiledField.Builder("fulfillment",
          GraphQLString.type).build(),
      CompiledField.Builder("deliveryDate",
          GraphQLString.type).build(),
      CompiledField.Builder("fulfillmentMethods",
          GraphQLString.type.notNull().list()).build(),
      CompiledField.Builder("fulfillmentBadge",
          GraphQLString.type).build()
  )

  /**
   * Image data is reduced to a thumbnail URL, id and name; the imageInfo field that holds it is
   * non-null in `__root`.
   */
  private val imageInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder("thumbnailUrl",
          GraphQLString.type).build(),
      CompiledField.Builder("id",
          GraphQLString.type).build(),
      CompiledField.Builder("name",
          GraphQLString.type).build()
  )

  /**
   * flags and labels are separate lists over the same shared selection, so both fields expose
   * previouslyPurchased and customersPick through the aliases set there.
   */
  private val flags: List<CompiledSelection> = listOf(
      CompiledFragment.Builder(
      typeCondition = "P13NDataFlagsLabels",
      possibleTypes = listOf("P13NDataFlagsLabels")
      ).selections(productFlagsLabelsSelections.__root).build()
  )

  private val labels: List<CompiledSelection> = listOf(
      CompiledFragment.Builder(
      typeCondition = "P13NDataFlagsLabels",
      possibleTypes = listOf("P13NDataFlagsLabels")
      ).selections(productFlagsLabelsSelections.__root).build()
  )

  /**
   * In the personalization block only flags and labels have nested selections; predictedQuantity
   * is a float and seeSimilarLinkEnabled a boolean, both leaves.
   */
  private val p13nData: List<CompiledSelection> = listOf(
      CompiledField.Builder("flags",
          P13NDataFlagsLabels.type).selections(flags).build(),
      CompiledField.Builder("labels",
          P13NDataFlagsLabels.type).selections(labels).build(),
      CompiledField.Builder("predictedQuantity",
          GraphQLFloat.type).build(),
      CompiledField.Builder("seeSimilarLinkEnabled",
          GraphQLBoolean.type).build()
  )

  /**
   * isPreOrder is the only non-null field of the pre-order block; both messages and the release
   * date may be absent.
   */
  private val preOrder: List<CompiledSelection> = listOf(
      CompiledField.Builder("isPreOrder",
          GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("preOrderMessage",
          GraphQLString.type).build(),
      CompiledField.Builder("preOrderStreetDateMessage",
          GraphQLString.type).build(),
      CompiledField.Builder("releaseDate",
          GraphQLString.type).build()
  )

  /**
   * Three boolean price markers plus a display condition string, all nullable.
   */
  private val priceDisplayCodes: List<CompiledSelection> = listOf(
      CompiledField.Builder("clearance",
          GraphQLBoolean.type).build(),
      CompiledField.Builder("finalCostByWeight",
          GraphQLBoolean.type).build(),
      CompiledField.Builder("priceDisplayCondition",
          GraphQLString.type).build(),
      CompiledField.Builder("rollback",
          GraphQLBoolean.type).build()
  )

  /**
   * currentPrice is the only ProductPrice selection that also asks for priceDisplay; wasPrice,
   * listPrice, unitPrice and shipPrice each take just price and priceString.
   */
  private val currentPrice: List<CompiledSelection> = listOf(
      CompiledField.Builder("price",
          GraphQLFloat.type).build(),
      CompiledField.Builder("priceString",
          GraphQLString.type).build(),
      CompiledField.Builder("priceDisplay",
          GraphQLString.type).build()
  )

  /**
   * Same fields as listPrice, unitPrice and shipPrice, yet kept as a separate list, so editing one
   * price shape leaves the others as they are.
   */
  private val wasPrice: List<CompiledSelection> = listOf(
      CompiledField.Builder("price",
          GraphQLFloat.type).build(),
      CompiledField.Builder("priceString",
          GraphQLString.type).build()
  )

  private val listPrice: List<CompiledSelection> = listOf(
      CompiledField.Builder("price",
          GraphQLFloat.type).build(),
      CompiledField.Builder("priceString",
          GraphQLString.type).build()
  )

  private val unitPrice: List<CompiledSelection> = listOf(
      CompiledField.Builder("price",
          GraphQLFloat.type).build(),
      CompiledField.Builder("priceString",
          GraphQLString.type).build()
  )

  /**
   * A range carries separate min and max floats plus a unit of measure instead of a single price.
   */
  private val priceRange: List<CompiledSelection> = listOf(
      CompiledField.Builder("minPrice",
          GraphQLFloat.type).build(),
      CompiledField.Builder("maxPrice",
          GraphQLFloat.type).build(),
      CompiledField.Builder("priceString",
          GraphQLString.type).build(),
      CompiledField.Builder("unitOfMeasure",
          GraphQLString.type).build()
  )

  private val shipPrice: List<CompiledSelection> = listOf(
      CompiledField.Builder("price",
          GraphQLFloat.type).build(),
      CompiledField.Builder("priceString",
          GraphQLString.type).build()
  )

  /**
   * Savings are read as amount rather than price, matching the ProductSavings type instead of
   * ProductPrice.
   */
  private val savingsAmount: List<CompiledSelection> = listOf(
      CompiledField.Builder("amount",
          GraphQLFloat.type).build(),
      CompiledField.Builder("priceString",
          GraphQLString.type).build()
  )

  /**
   * Joins the price lists; every field here is nullable, so any part of the breakdown may be
   * missing. Five of the eight fields are ProductPrice, the rest PriceDisplayCodes,
   * ProductPriceRange and ProductSavings.
   */
  private val priceInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder("priceDisplayCodes",
          PriceDisplayCodes.type).selections(priceDisplayCodes).build(),
      CompiledField.Builder("currentPrice",
          ProductPrice.type).selections(currentPrice).build(),
      CompiledField.Builder("wasPrice",
          ProductPrice.type).selections(wasPrice).build(),
      CompiledField.Builder("listPrice",
          ProductPrice.type).selections(listPrice).build(),
      CompiledField.Builder("unitPrice",
          ProductPrice.type).selections(unitPrice).build(),
      CompiledField.Builder("priceRange",
          ProductPriceRange.type).selections(priceRange).build(),
      CompiledField.Builder("shipPrice",
          ProductPrice.type).selections(shipPrice).build(),
      CompiledField.Builder("savingsAmount",
          ProductSavings.type).selections(savingsAmount).build()
  )

  /**
   * Sponsored-listing data: click and view beacons plus spQs and spTags, all nullable strings.
   */
  private val sponsoredProduct: List<CompiledSelection> = listOf(
      CompiledField.Builder("clickBeacon",
          GraphQLString.type).build(),
      CompiledField.Builder("viewBeacon",
          GraphQLString.type).build(),
      CompiledField.Builder("spQs",
          GraphQLString.type).build(),
      CompiledField.Builder("spTags",
          GraphQLString.type).build()
  )

  /**
   * Each entry of a criterion's nullable variantList exposes only a swatch image URL.
   */
  private val variantList: List<CompiledSelection> = listOf(
      CompiledField.Builder("swatchImageUrl",
          GraphQLString.type).build()
  )

  /**
   * A criterion pairs its name with that list; variantCriteria in `__root` is itself a nullable
   * list of such criteria.
   */
  private val variantCriteria: List<CompiledSelection> = listOf(
      CompiledField.Builder("name",
          GraphQLString.type).build(),
      CompiledField.Builder("variantList",
          VariantList.type.list()).selections(variantList).build()
  )

  /**
   * Non-null here are availabilityStatus, imageInfo, orderLimit, orderMinLimit, salesUnit,
   * usItemId, weightIncrement and rxDrugScheduleType, plus each entry, though not the list, of
   * fulfillmentSummary; all other fields may be null. orderLimit, orderMinLimit and
   * weightIncrement are floats, so their values may be fractional. badges is declared as a single
   * UnifiedBadge, not a list.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("availabilityStatus",
          ProductAvailabilityStatus.type.notNull()).build(),
      CompiledField.Builder("averageRating", GraphQLFloat.type).build(),
      CompiledField.Builder("badges",
          UnifiedBadge.type).selections(badges).build(),
      CompiledField.Builder("brand",
          GraphQLString.type).build(),
      CompiledField.Builder("canonicalUrl",
          GraphQLString.type).build(),
      CompiledField.Builder("classType",
          GraphQLString.type).build(),
      CompiledField.Builder("category",
          ProductCategory.type).selections(category).build(),
      CompiledField.Builder("departmentName",
          GraphQLString.type).build(),
      CompiledField.Builder("fulfillmentBadge",
          GraphQLString.type).build(),
      CompiledField.Builder("fulfillmentType",
          FulfillmentType.type).build(),
      CompiledField.Builder("fulfillmentSummary",
          FulfillmentSummary.type.notNull().list()).selections(fulfillmentSummary).build(),
      CompiledField.Builder("id",
          GraphQLString.type).build(),
      CompiledField.Builder("imageInfo",
          ProductImageInfo.type.notNull()).selections(imageInfo).build(),
      CompiledField.Builder("mediaRating",
          GraphQLString.type).build(),
      CompiledField.Builder("name",
          GraphQLString.type).build(),
      CompiledField.Builder("numberOfReviews",
          GraphQLInt.type).build(),
      CompiledField.Builder("offerId",
          GraphQLString.type).build(),
      CompiledField.Builder("orderLimit",
          GraphQLFloat.type.notNull()).build(),
      CompiledField.Builder("orderMinLimit",
          GraphQLFloat.type.notNull()).build(),
      CompiledField.Builder("p13nData",
          P13NData.type).selections(p13nData).build(),
      CompiledField.Builder("preOrder",
          PreOrder.type).selections(preOrder).build(),
      CompiledField.Builder("priceInfo",
          ProductPriceInfo.type).selections(priceInfo).build(),
      CompiledField.Builder("productType",
          GraphQLString.type).build(),
      CompiledField.Builder("salesUnit",
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder("sellerId",
          GraphQLString.type).build(),
      CompiledField.Builder("sellerName",
          GraphQLString.type).build(),
      CompiledField.Builder("sponsoredProduct",
          SponsoredProduct.type).selections(sponsoredProduct).build(),
      CompiledField.Builder("showAtc",
          GraphQLBoolean.type).build(),
      CompiledField.Builder("showOptions",
          GraphQLBoolean.type).build(),
      CompiledField.Builder("snapEligible",
          GraphQLBoolean.type).build(),
      CompiledField.Builder("type", GraphQLString.type).build(),
      CompiledField.Builder("usItemId",
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder("variantCount",
          GraphQLInt.type).build(),
      CompiledField.Builder("variantCriteria",
          VariantCriterion.type.list()).selections(variantCriteria).build(),
      CompiledField.Builder("weightIncrement",
          GraphQLFloat.type.notNull()).build(),
      CompiledField.Builder("rxDrugScheduleType",
          RxDrugScheduleTypeCode.type.notNull()).build()
  )
}
