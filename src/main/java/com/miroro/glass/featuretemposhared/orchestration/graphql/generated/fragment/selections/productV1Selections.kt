/*
 * Describes, as a tree of Apollo CompiledSelection values, the fields a product selection asks
 * for. Each object field carries the child list built for it, while leaf fields carry only a name
 * and a compiled type. Private lists are built first and composed bottom-up into the public
 * __root, which holds the whole tree. A Kotlin object runs its property initializers top to
 * bottom, so each child list must stay declared above the list that nests it, or it would still be
 * null when read. Three lists come from sibling objects in the same package, and one field of
 * __root is kept only when the isQueryForDiscountsEnabled variable holds.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.selections

import app.apollo.CompiledFieldBuilders
import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BundleGroupComponent
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.DiscountMetaData
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.Discounts
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.EventAttributes
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentIntent
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentPacModuleTypes
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentSummary
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLFloat
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.GroupMetaData
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ImageMap
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ImageMapConfigs
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ImageMapCoords
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ImageMapMetaData
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ItemConditionDetails
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.P13NData
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.P13NDataFlagsLabels
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PreOrder
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PriceDisplayCodes
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatus
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatusV2
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatusValueV2
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductCategory
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductImageInfo
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductPac
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductPrice
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductPriceInfo
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductPriceRange
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductReturnPolicy
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductSavings
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromoDiscount
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromoDiscountState
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromotionMessage
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromotionMessageBadgeStyleId
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RewardState
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.Rewards
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RxDrugScheduleTypeCode
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SocialInfo
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SpecialCtaType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SponsoredProduct
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SubscriptionPrice
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TertiaryActionType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.UnifiedBadge
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.VariantCriterion
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.VariantList
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.VideoMetadata
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.WPlusEarlyAccessPrice

/**
 * Holds only vals assigned read-only lists, so the tree is built once, when the object is first
 * accessed, and the same instance is seen by every later reader.
 */
object productV1Selections {
  /**
   * Child of availabilityStatusV2 in __root. Only value is wrapped by notNull(), so it alone is
   * declared non-null in the compiled type; display stays nullable.
   */
  private val __availabilityStatusV2: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "display",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "value",
      type = ProductAvailabilityStatusValueV2.type.notNull()
  ).build())

  /**
   * A single fragment entry rather than fields. Its selections are the __root of
   * badgesFragmentSelections, an object in this package that is used without an import, so the
   * badges field shares that tree instead of repeating it. UnifiedBadge is both the type condition
   * and the only possible type.
   */
  private val __badges: List<CompiledSelection> = listOf(CompiledFragment.Builder(
      typeCondition = "UnifiedBadge",
      possibleTypes = listOf("UnifiedBadge")
  ).selections(badgesFragmentSelections.__root).build())

  /**
   * Selections of category in __root; both path fields are nullable strings.
   */
  private val __category: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "categoryPath",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "categoryPathId",
      type = GraphQLString.type
  ).build())

  /**
   * Nested only under discountMetaData's price. It has the same three fields as __currentPrice but
   * is a separate list, so changing one leaves the other as it is.
   */
  private val __price: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "priceDisplay",
      type = GraphQLString.type
  ).build())

  /**
   * Used for each discountMetaData entry. Its price field is an object typed ProductPrice, so it
   * gets __price as its own selections one level deeper, which is why __price must be declared
   * above this list.
   */
  private val __discountMetaData: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "price",
      type = ProductPrice.type
  ).selections(__price).build())

  /**
   * Unlike most of its siblings, this list comes from FieldWithSelections.build, given the
   * discountMetaData builder and __discountMetaData. The result is used whole as the selections of
   * discounts, the one conditional field of __root. DiscountMetaData.type is wrapped by list()
   * with no notNull(), so both the list and its entries are nullable: [DiscountMetaData].
   */
  private val __discounts: List<CompiledSelection> = FieldWithSelections.build(
      CompiledField.Builder(
          name = "discountMetaData",
          type = DiscountMetaData.type.list()
      ),
      __discountMetaData
  )

  /**
   * Selections of eventAttributes; two nullable boolean flags.
   */
  private val __eventAttributes: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "priceFlip",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "specialBuy",
      type = GraphQLBoolean.type
  ).build())

  /**
   * Applied to each entry of fulfillmentSummary. fulfillmentMethods shows how wrapping order
   * reads. GraphQLString.type.notNull().list() wraps the string first, giving [String!]: a
   * nullable list whose items are non-null. Calling list() before notNull() would instead give
   * [String]!, a non-null list of nullable items.
   */
  private val __fulfillmentSummary: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "deliveryDate",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "fulfillment",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "fulfillmentMethods",
      type = GraphQLString.type.notNull().list()
  ).build(), CompiledField.Builder(
      name = "fulfillmentBadge",
      type = GraphQLString.type
  ).build())

  /**
   * Fields for each entry of groupComponents. This list is passed to FieldWithSelections.build
   * below, so it must stay above __groupMetaData.
   */
  private val __groupComponents: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type
  ).build(), CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type
  ).build())

  /**
   * Built the same way as __discounts, from the groupComponents builder and __groupComponents.
   * BundleGroupComponent is wrapped by list() alone, so it reads [BundleGroupComponent]. The
   * result becomes the selections of groupMetaData in __root.
   */
  private val __groupMetaData: List<CompiledSelection> = FieldWithSelections.build(
      CompiledField.Builder(
          name = "groupComponents",
          type = BundleGroupComponent.type.list()
      ),
      __groupComponents
  )

  /**
   * Both coordinates are selected with the string type, not a numeric one.
   */
  private val __coords: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "x",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "y",
      type = GraphQLString.type
  ).build())

  /**
   * Fields reached only through the ItemImageMapMetaData fragment in __metadataConfigs. itemId and
   * name are non-null in their compiled types, which applies only when that fragment matches.
   */
  private val __onItemImageMapMetaData: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "itemId",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
  ).build())

  /**
   * Selects __typename and type on metadataConfigs, then a fragment limited to
   * ItemImageMapMetaData. In Apollo, the __typename in the response is what gets matched against
   * possibleTypes. With __typename ItemImageMapMetaData, the three fields of
   * __onItemImageMapMetaData apply as well; with any other typename, only __typename and type do.
   */
  private val __metadataConfigs: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
  ).build(), CompiledFragment.Builder(
      typeCondition = "ItemImageMapMetaData",
      possibleTypes = listOf("ItemImageMapMetaData")
  ).selections(__onItemImageMapMetaData).build())

  /**
   * Selections of configs. Both coords and metadataConfigs nest another level, so the image map
   * path runs imageInfo, imageMaps, configs, then coords or metadataConfigs. shape and anchorPoint
   * stay plain nullable strings.
   */
  private val __configs: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "shape",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "coords",
      type = ImageMapCoords.type
  ).selections(__coords).build(), CompiledField.Builder(
      name = "anchorPoint",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "metadataConfigs",
      type = ImageMapMetaData.type
  ).selections(__metadataConfigs).build())

  /**
   * From FieldWithSelections.build, given the configs builder and __configs. The result is
   * attached to the imageMaps field inside __imageInfo, not to __root directly, so it must be
   * initialized before __imageInfo.
   */
  private val __imageMaps: List<CompiledSelection> = FieldWithSelections.build(
      CompiledField.Builder(
          name = "configs",
          type = ImageMapConfigs.type
      ),
      __configs
  )

  /**
   * Selections of imageInfo, which __root marks non-null. width and height are typed as strings.
   * imageMaps is a nullable list of nullable entries, [ImageMap], and its selections come from
   * __imageMaps.
   */
  private val __imageInfo: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "thumbnailUrl",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "width",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "height",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "imageMaps",
      type = ImageMap.type.list()
  ).selections(__imageMaps).build())

  /**
   * Fragment on P13NDataFlagsLabels whose selections are the __root of
   * productFlagsLabelsSelections, another object in this package. Reading that value initializes
   * that object if it has not been initialized already.
   */
  private val __flags: List<CompiledSelection> = listOf(CompiledFragment.Builder(
      typeCondition = "P13NDataFlagsLabels",
      possibleTypes = listOf("P13NDataFlagsLabels")
  ).selections(productFlagsLabelsSelections.__root).build())

  /**
   * Same content as __flags but a separate list, used for the labels field; edits to one do not
   * change the other.
   */
  private val __labels: List<CompiledSelection> = listOf(CompiledFragment.Builder(
      typeCondition = "P13NDataFlagsLabels",
      possibleTypes = listOf("P13NDataFlagsLabels")
  ).selections(productFlagsLabelsSelections.__root).build())

  /**
   * Child list for the p13nDataV1 entry of __root. flags and labels share the P13NDataFlagsLabels
   * type, and each nests its own fragment list. predictedQuantity is a nullable float and
   * seeSimilarLinkEnabled a nullable boolean.
   */
  private val __p13nDataV1: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "flags",
      type = P13NDataFlagsLabels.type
  ).selections(__flags).build(), CompiledField.Builder(
      name = "labels",
      type = P13NDataFlagsLabels.type
  ).selections(__labels).build(), CompiledField.Builder(
      name = "predictedQuantity",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "seeSimilarLinkEnabled",
      type = GraphQLBoolean.type
  ).build())

  /**
   * Selections of pac. Like the scalar fields, fulfillmentPacModule is built with no selections,
   * so nothing beneath it is selected.
   */
  private val __pac: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "showPAC",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "fulfillmentPacModule",
      type = FulfillmentPacModuleTypes.type
  ).build())

  /**
   * Selections of preOrder. Only isPreOrder is non-null, so the message, street date and release
   * date strings may be absent even when it is present.
   */
  private val __preOrder: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "isPreOrder",
      type = GraphQLBoolean.type.notNull()
  ).build(), CompiledField.Builder(
      name = "preOrderMessage",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "preOrderStreetDateMessage",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "releaseDate",
      type = GraphQLString.type
  ).build())

  /**
   * Display flags under priceInfo. isB2BPrice is the only non-null field here; clearance,
   * finalCostByWeight, rollback and priceDisplayCondition are nullable.
   */
  private val __priceDisplayCodes: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "clearance",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "finalCostByWeight",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "priceDisplayCondition",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "rollback",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "isB2BPrice",
      type = GraphQLBoolean.type.notNull()
  ).build())

  /**
   * Selects price, priceString and priceDisplay. By contrast, __wasPrice, __listPrice,
   * __unitPrice, __shipPrice, __comparisonPrice and __memberPrice select only price and
   * priceString.
   */
  private val __currentPrice: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "priceDisplay",
      type = GraphQLString.type
  ).build())

  /**
   * The two-field price shape. It is kept as its own list, as are its repeats below, so each field
   * that uses one can gain or lose a field without changing the others.
   */
  private val __wasPrice: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build())

  /**
   * Selections of listPrice under priceInfo.
   */
  private val __listPrice: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build())

  /**
   * Selections of unitPrice under priceInfo.
   */
  private val __unitPrice: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build())

  /**
   * Range shape for priceRange, typed ProductPriceRange. It selects a minimum and maximum float
   * plus a string and a unit, instead of the single price of ProductPrice.
   */
  private val __priceRange: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "minPrice",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "maxPrice",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "unitOfMeasure",
      type = GraphQLString.type
  ).build())

  /**
   * Selections of shipPrice under priceInfo.
   */
  private val __shipPrice: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build())

  /**
   * Selections of comparisonPrice under priceInfo.
   */
  private val __comparisonPrice: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build())

  /**
   * For savingsAmount, typed ProductSavings, the number is selected as amount rather than price.
   */
  private val __savingsAmount: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build())

  /**
   * Nested two levels below priceInfo, under the memberPrice field of wPlusEarlyAccessPrice, so it
   * must stay above __wPlusEarlyAccessPrice.
   */
  private val __memberPrice: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "priceString",
      type = GraphQLString.type
  ).build())

  /**
   * Selections of wPlusEarlyAccessPrice: one nested ProductPrice plus two nullable strings for the
   * event start.
   */
  private val __wPlusEarlyAccessPrice: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "memberPrice",
      type = ProductPrice.type
  ).selections(__memberPrice).build(), CompiledField.Builder(
      name = "eventStartTime",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "eventStartTimeDisplay",
      type = GraphQLString.type
  ).build())

  /**
   * Selections of subscriptionPrice; both fields are nullable strings.
   */
  private val __subscriptionPrice: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "subscriptionString",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "downPaymentString",
      type = GraphQLString.type
  ).build())

  /**
   * Composes priceInfo from the eleven lists above it. Every entry here is an object field with
   * its own child list, which is why all of those lists must be initialized before this one.
   * Several entries share the ProductPrice type yet point at different lists. For example,
   * currentPrice uses __currentPrice and selects three fields, while wasPrice uses __wasPrice and
   * selects two.
   */
  private val __priceInfo: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "priceDisplayCodes",
      type = PriceDisplayCodes.type
  ).selections(__priceDisplayCodes).build(), CompiledField.Builder(
      name = "currentPrice",
      type = ProductPrice.type
  ).selections(__currentPrice).build(), CompiledField.Builder(
      name = "wasPrice",
      type = ProductPrice.type
  ).selections(__wasPrice).build(), CompiledField.Builder(
      name = "listPrice",
      type = ProductPrice.type
  ).selections(__listPrice).build(), CompiledField.Builder(
      name = "unitPrice",
      type = ProductPrice.type
  ).selections(__unitPrice).build(), CompiledField.Builder(
      name = "priceRange",
      type = ProductPriceRange.type
  ).selections(__priceRange).build(), CompiledField.Builder(
      name = "shipPrice",
      type = ProductPrice.type
  ).selections(__shipPrice).build(), CompiledField.Builder(
      name = "comparisonPrice",
      type = ProductPrice.type
  ).selections(__comparisonPrice).build(), CompiledField.Builder(
      name = "savingsAmount",
      type = ProductSavings.type
  ).selections(__savingsAmount).build(), CompiledField.Builder(
      name = "wPlusEarlyAccessPrice",
      type = WPlusEarlyAccessPrice.type
  ).selections(__wPlusEarlyAccessPrice).build(), CompiledField.Builder(
      name = "subscriptionPrice",
      type = SubscriptionPrice.type
  ).selections(__subscriptionPrice).build())

  /**
   * Selections of promoDiscount. discountEligible and discountEligibleVariantPresent are non-null
   * booleans. The limits maxPerTxn, maxPerOrder and min are nullable ints, and discount and
   * awardValue are nullable floats. state is typed PromoDiscountState and has no selections.
   */
  private val __promoDiscount: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "discountEligible",
      type = GraphQLBoolean.type.notNull()
  ).build(), CompiledField.Builder(
      name = "discountEligibleVariantPresent",
      type = GraphQLBoolean.type.notNull()
  ).build(), CompiledField.Builder(
      name = "promotionId",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "promoOffer",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "state",
      type = PromoDiscountState.type
  ).build(), CompiledField.Builder(
      name = "discount",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "maxPerTxn",
      type = GraphQLInt.type
  ).build(), CompiledField.Builder(
      name = "maxPerOrder",
      type = GraphQLInt.type
  ).build(), CompiledField.Builder(
      name = "awardValue",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "min",
      type = GraphQLInt.type
  ).build(), CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
  ).build())

  /**
   * Applied to each entry of promotionMessagesV2, which __root types as a nullable list of
   * nullable entries. type, typed FulfillmentIntent, is the only non-null field. The badge is
   * described by a title, two color strings and a badgeStyleId of its own type.
   */
  private val __promotionMessagesV2: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "type",
      type = FulfillmentIntent.type.notNull()
  ).build(), CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "specialMessage",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "popupMessage",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "expiryDateMessage",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "limitMessage",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "bundledDisplayName",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "badgeTitle",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "badgeBackgroundColor",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "badgeTextColor",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "badgeStyleId",
      type = PromotionMessageBadgeStyleId.type
  ).build())

  /**
   * Selections of rewards. state is typed RewardState and, like every field here, is nullable and
   * carries no selections.
   */
  private val __rewards: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "cbOffer",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "eligible",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "expiry",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "minQuantity",
      type = GraphQLInt.type
  ).build(), CompiledField.Builder(
      name = "promotionId",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "rewardAmt",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "selectionToken",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "state",
      type = RewardState.type
  ).build(), CompiledField.Builder(
      name = "term",
      type = GraphQLString.type
  ).build())

  /**
   * Fragment on VideoMetadata that takes the __root of videoMetadataFragmentSelections, so the
   * video fields are defined by that object rather than here.
   */
  private val __videoMetadata: List<CompiledSelection> = listOf(CompiledFragment.Builder(
      typeCondition = "VideoMetadata",
      possibleTypes = listOf("VideoMetadata")
  ).selections(videoMetadataFragmentSelections.__root).build())

  /**
   * Selections of socialInfo. videoMetadata nests __videoMetadata, which therefore must be
   * initialized before this list.
   */
  private val __socialInfo: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "socialHandleName",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "videoMetadata",
      type = VideoMetadata.type
  ).selections(__videoMetadata).build())

  /**
   * Selections of returnPolicy: one nullable boolean.
   */
  private val __returnPolicy: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "returnable",
      type = GraphQLBoolean.type
  ).build())

  /**
   * Selections of sponsoredProduct; four nullable strings.
   */
  private val __sponsoredProduct: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "clickBeacon",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "viewBeacon",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "spQs",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "spTags",
      type = GraphQLString.type
  ).build())

  /**
   * Applied to each entry of variantList under a variant criterion.
   */
  private val __variantList: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "swatchImageUrl",
      type = GraphQLString.type
  ).build())

  /**
   * Applied to each entry of variantCriteria. variantList is a nullable list of nullable entries,
   * [VariantList], and nests __variantList.
   */
  private val __variantCriteria: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "variantList",
      type = VariantList.type.list()
  ).selections(__variantList).build())

  /**
   * Selections of conditionV2. All four fields are non-null in their compiled types, but
   * conditionV2 itself is nullable in __root. The object may therefore be absent, while its fields
   * are declared non-null whenever it is present.
   */
  private val __conditionV2: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "code",
      type = GraphQLInt.type.notNull()
  ).build(), CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "groupCode",
      type = GraphQLInt.type.notNull()
  ).build(), CompiledField.Builder(
      name = "groupText",
      type = GraphQLString.type.notNull()
  ).build())

  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "availabilityMessage",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "availabilityStatus",
      type = ProductAvailabilityStatus.type.notNull()
  ).build(), CompiledField.Builder(
      name = "availabilityStatusV2",
      type = ProductAvailabilityStatusV2.type.notNull()
  ).selections(__availabilityStatusV2).build(), CompiledField.Builder(
      name = "availableQuantity",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "averageRating",
      type = GraphQLFloat.type
  ).build(), CompiledField.Builder(
      name = "badges",
      type = UnifiedBadge.type
  ).selections(__badges).build(), CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "buyNowEligible",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "canonicalUrl",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "classType",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "catalogSellerId",
      type = GraphQLInt.type
  ).build(), CompiledField.Builder(
      name = "category",
      type = ProductCategory.type
  ).selections(__category).build(), CompiledField.Builder(
      name = "clickTrackingURL",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "departmentName",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "discounts",
      type = Discounts.type
  ).condition(listOf(CompiledCondition(
      "isQueryForDiscountsEnabled",
      false
  ))).selections(__discounts).build(), CompiledField.Builder(
      name = "earlyAccessEvent",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "eventAttributes",
      type = EventAttributes.type
  ).selections(__eventAttributes).build(), CompiledField.Builder(
      name = "fulfillmentBadge",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "fulfillmentSummary",
      type = FulfillmentSummary.type.notNull().list()
  ).selections(__fulfillmentSummary).build(), CompiledField.Builder(
      name = "fulfillmentType",
      type = FulfillmentType.type
  ).build(), CompiledField.Builder(
      name = "groupMetaData",
      type = GroupMetaData.type
  ).selections(__groupMetaData).build(), CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "imageInfo",
      type = ProductImageInfo.type.notNull()
  ).selections(__imageInfo).build(), CompiledField.Builder(
      name = "isEarlyAccessItem",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "mediaRating",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "mhmdFlag",
      type = GraphQLBoolean.type.notNull()
  ).build(), CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "numberOfReviews",
      type = GraphQLInt.type
  ).build(), CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "offerType",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "orderLimit",
      type = GraphQLFloat.type.notNull()
  ).build(), CompiledField.Builder(
      name = "orderMinLimit",
      type = GraphQLFloat.type.notNull()
  ).build(), CompiledFieldBuilders.buildAliasedField(
      CompiledField.Builder(
          name = "p13nDataV1",
          type = P13NData.type
      ),
      "p13nData",
      __p13nDataV1
  ), CompiledField.Builder(
      name = "pac",
      type = ProductPac.type
  ).selections(__pac).build(), CompiledField.Builder(
      name = "preOrder",
      type = PreOrder.type
  ).selections(__preOrder).build(), CompiledField.Builder(
      name = "priceInfo",
      type = ProductPriceInfo.type
  ).selections(__priceInfo).build(), CompiledField.Builder(
      name = "productType",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "promoDiscount",
      type = PromoDiscount.type
  ).selections(__promoDiscount).build(), CompiledField.Builder(
      name = "promotionMessagesV2",
      type = PromotionMessage.type.list()
  ).selections(__promotionMessagesV2).build(), CompiledField.Builder(
      name = "rewards",
      type = Rewards.type
  ).selections(__rewards).build(), CompiledField.Builder(
      name = "salesUnit",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "sellerId",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "sellerName",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "sellerType",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "socialInfo",
      type = SocialInfo.type
  ).selections(__socialInfo).build(), CompiledField.Builder(
      name = "returnPolicy",
      type = ProductReturnPolicy.type
  ).selections(__returnPolicy).build(), CompiledField.Builder(
      name = "rxDrugScheduleType",
      type = RxDrugScheduleTypeCode.type.notNull()
  ).build(), CompiledField.Builder(
      name = "showAtc",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "showOptions",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "showSubscribe",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "snapEligible",
      type = GraphQLBoolean.type
  ).build(), CompiledField.Builder(
      name = "specialCtaType",
      type = SpecialCtaType.type
  ).build(), CompiledField.Builder(
      name = "sponsoredProduct",
      type = SponsoredProduct.type
  ).selections(__sponsoredProduct).build(), CompiledField.Builder(
      name = "tertiaryActionType",
      type = TertiaryActionType.type
  ).build(), CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "usItemId",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "variantCount",
      type = GraphQLInt.type
  ).build(), CompiledField.Builder(
      name = "variantCriteria",
      type = VariantCriterion.type.list()
  ).selections(__variantCriteria).build(), CompiledField.Builder(
      name = "weightIncrement",
      type = GraphQLFloat.type.notNull()
  ).build(), CompiledField.Builder(
      name = "wfsEnabled",
      type = GraphQLBoolean.type.notNull()
  ).build(), CompiledField.Builder(
      name = "conditionV2",
      type = ItemConditionDetails.type
  ).selections(__conditionV2).build())
}
