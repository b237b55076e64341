/*
 * Converts product JSON into ProductV1 and its nested value classes and back, with one stateless
 * Adapter object per nested object and ProductV1 as the entry point. Reading walks an object key
 * by key: selectName maps each key to its index in RESPONSE_NAMES, the matching branch decodes the
 * value into a local with a scalar, enum or sibling adapter, and the locals build the result, with
 * !! rejecting absent required keys. Writing emits keys in a fixed order and null values as JSON
 * null. Flags, Labels, Badges, VideoMetadata and MetadataConfigs rewind the reader, so their
 * callers wrap them in obj(true).
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantExplicitType", "LocalVariableType", "RedundantVisibilityModifier", "unused")

package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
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
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.FulfillmentIntent_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.FulfillmentPacModuleTypes_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.FulfillmentType_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.ProductAvailabilityStatusValueV2_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.ProductAvailabilityStatus_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.PromoDiscountState_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.PromotionMessageBadgeStyleId_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.RewardState_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.RxDrugScheduleTypeCode_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.SpecialCtaType_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TertiaryActionType_ResponseAdapter

/**
 * Serves only as a namespace for the nested adapters and holds no state. Inside it, a bare name
 * such as Category or Price means the sibling adapter object. The model classes with the same
 * simple names are therefore always written fully qualified, and shortening a qualified name to
 * its simple form would make it resolve to the adapter instead of the model.
 */
object ProductV1Impl_ResponseAdapter {
  /**
   * Decodes and encodes the two optional category strings. Like every adapter here that has
   * RESPONSE_NAMES, it neither opens nor closes the JSON object itself: ProductV1.fromJson reaches
   * it through Category.obj(), which consumes the braces around the call, so calling fromJson
   * directly on a reader that is positioned before "{" would not work.
   */
  object Category : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Category> {
    /**
     * Each name's position in this list is the number its when branch matches, so "categoryPath"
     * is 0 and "categoryPathId" is 1. Inserting or reordering a name without renumbering the
     * branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "categoryPath",
        "categoryPathId"
    )

    /**
     * Expects the reader to be inside the object already, and returns when the object runs out of
     * keys. For {"categoryPath":"a/b","extra":1} it sets categoryPath to "a/b". The unlisted
     * "extra" key is not matched by any branch. selectName then returns -1, the loop breaks, and
     * categoryPathId stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Category {
      var categoryPath: String? = null
      var categoryPathId: String? = null
      while (true) {
        // selectName returns the index of the next key it finds in RESPONSE_NAMES, or -1 when the
        // object has no more keys. The -1 takes the else branch, so the break ends the while loop
        // rather than the when. If a key appears twice, its later value overwrites the earlier
        // one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> categoryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> categoryPathId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields accept null, so an empty object {} yields a Category whose two fields are
      // null, and this adapter never throws for a missing key.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Category(
        categoryPath = categoryPath,
        categoryPathId = categoryPathId
      )
    }

    /**
     * Writes both keys unconditionally, so a null categoryPath is output as "categoryPath":null
     * and not left out. After a read and a write, a key that was missing from the input comes back
     * present with the value null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Category
    ) {
      // These literal key names are kept separately from RESPONSE_NAMES. Renaming a key in only
      // one of the two places means fromJson will no longer read what toJson wrote.
      writer.name("categoryPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryPath)
      writer.name("categoryPathId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryPathId)
    }
  }

  /**
   * Decodes a named variant dimension together with its nested list of swatch entries. The list is
   * handled by the VariantList adapter through a chain of list wrappers.
   */
  object VariantCriterium : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantCriterium> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "variantList"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantCriterium {
      var name: String? = null
      // Two levels of nullability apply here: the list itself may be null, and each of its
      // elements may be null. This matches the two nullable() calls in the adapter chain below.
      var variantList: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantList?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Reading the chain from left to right: obj() reads one VariantList object between its
          // braces, nullable() lets a single element be JSON null, list() reads a JSON array of
          // such elements, and the final nullable() lets the whole array be null. For example,
          // [{"swatchImageUrl":"u"},null] becomes a list holding VariantList("u") and null.
          1 ->
            variantList =
                    VariantList.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantCriterium(
        name = name,
        variantList = variantList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantCriterium
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("variantList")
      // Writing uses the same chain as reading, so a null list is written as null, a null element
      // is written as null inside the array, and each present element is written as its own
      // object.
      VariantList.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.variantList)
    }
  }

  /**
   * Decodes a single optional swatch URL string. Other keys in the object are skipped, and {}
   * gives a VariantList whose swatchImageUrl is null.
   */
  object VariantList : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantList> {
    val RESPONSE_NAMES: List<String> = listOf(
        "swatchImageUrl"
    )

    /**
     * With only one listed name, the loop assigns swatchImageUrl at most once per key occurrence.
     * selectName returning -1 ends the loop no matter how many other keys the object contains.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantList {
      var swatchImageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            swatchImageUrl =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantList(
        swatchImageUrl = swatchImageUrl
      )
    }

    /**
     * Always writes the one key, with JSON null when swatchImageUrl is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantList
    ) {
      writer.name("swatchImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.swatchImageUrl)
    }
  }

  /**
   * Collects the eleven optional price sub-objects of a product. Each one is read by its own
   * sibling adapter, so PriceInfo only routes keys to those adapters and builds nothing of its
   * own.
   */
  object PriceInfo : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceInfo> {
    /**
     * Eleven names that map to branches 0 through 10. For example, "savingsAmount" is index 8 and
     * reaches SavingsAmount.obj(). Adding a price kind requires a name here, a branch with the
     * next index, a constructor argument, and a write in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "priceDisplayCodes",
        "currentPrice",
        "wasPrice",
        "listPrice",
        "unitPrice",
        "priceRange",
        "shipPrice",
        "comparisonPrice",
        "savingsAmount",
        "wPlusEarlyAccessPrice",
        "subscriptionPrice"
    )

    /**
     * For "wasPrice":null, the nullable() wrapper returns null without calling WasPrice. For
     * "wasPrice":{"price":9.99}, obj() enters the braces and WasPrice returns price 9.99 with
     * priceString null. A key that is absent leaves its local null, the same outcome as an
     * explicit JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceInfo {
      var priceDisplayCodes:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceDisplayCodes? = null
      var currentPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.CurrentPrice? =
          null
      var wasPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WasPrice? = null
      var listPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ListPrice? = null
      var unitPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.UnitPrice? = null
      var priceRange: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceRange? = null
      var shipPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ShipPrice? = null
      var comparisonPrice: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ComparisonPrice? = null
      var savingsAmount: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SavingsAmount? = null
      var wPlusEarlyAccessPrice:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WPlusEarlyAccessPrice? = null
      var subscriptionPrice:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SubscriptionPrice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every branch in this loop wraps its adapter in obj().nullable(). obj() takes care of
          // entering and leaving the nested braces, and nullable() accepts a JSON null, so none of
          // the sibling adapters sees either the braces or a null value.
          0 -> priceDisplayCodes = PriceDisplayCodes.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> currentPrice = CurrentPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> wasPrice = WasPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> listPrice = ListPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> unitPrice = UnitPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> priceRange = PriceRange.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> shipPrice = ShipPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> comparisonPrice = ComparisonPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> savingsAmount = SavingsAmount.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> wPlusEarlyAccessPrice = WPlusEarlyAccessPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> subscriptionPrice = SubscriptionPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No argument uses !!, so a response with none of the eleven keys still builds a PriceInfo,
      // with all eleven fields null.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceInfo(
        priceDisplayCodes = priceDisplayCodes,
        currentPrice = currentPrice,
        wasPrice = wasPrice,
        listPrice = listPrice,
        unitPrice = unitPrice,
        priceRange = priceRange,
        shipPrice = shipPrice,
        comparisonPrice = comparisonPrice,
        savingsAmount = savingsAmount,
        wPlusEarlyAccessPrice = wPlusEarlyAccessPrice,
        subscriptionPrice = subscriptionPrice
      )
    }

    /**
     * Writes the eleven keys in the same order as RESPONSE_NAMES. Each nested value goes through
     * the same obj().nullable() chain used for reading, so the output has one object per present
     * price and null for each absent one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceInfo
    ) {
      writer.name("priceDisplayCodes")
      PriceDisplayCodes.obj().nullable().toJson(writer, customScalarAdapters, value.priceDisplayCodes)
      writer.name("currentPrice")
      CurrentPrice.obj().nullable().toJson(writer, customScalarAdapters, value.currentPrice)
      writer.name("wasPrice")
      WasPrice.obj().nullable().toJson(writer, customScalarAdapters, value.wasPrice)
      writer.name("listPrice")
      ListPrice.obj().nullable().toJson(writer, customScalarAdapters, value.listPrice)
      writer.name("unitPrice")
      UnitPrice.obj().nullable().toJson(writer, customScalarAdapters, value.unitPrice)
      writer.name("priceRange")
      PriceRange.obj().nullable().toJson(writer, customScalarAdapters, value.priceRange)
      writer.name("shipPrice")
      ShipPrice.obj().nullable().toJson(writer, customScalarAdapters, value.shipPrice)
      writer.name("comparisonPrice")
      ComparisonPrice.obj().nullable().toJson(writer, customScalarAdapters,
          value.comparisonPrice)
      writer.name("savingsAmount")
      SavingsAmount.obj().nullable().toJson(writer, customScalarAdapters,
          value.savingsAmount)
      writer.name("wPlusEarlyAccessPrice")
      WPlusEarlyAccessPrice.obj().nullable().toJson(writer, customScalarAdapters,
          value.wPlusEarlyAccessPrice)
      writer.name("subscriptionPrice")
      SubscriptionPrice.obj().nullable().toJson(writer, customScalarAdapters,
          value.subscriptionPrice)
    }
  }

  /**
   * Decodes flags about how a price is shown. isB2BPrice is required and the other four fields are
   * optional.
   */
  object PriceDisplayCodes : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceDisplayCodes> {
    val RESPONSE_NAMES: List<String> = listOf(
        "clearance",
        "finalCostByWeight",
        "priceDisplayCondition",
        "rollback",
        "isB2BPrice"
    )

    /**
     * The four optional fields use nullable adapters and stay null when their keys are missing.
     * Only isB2BPrice, at index 4, goes through a non-nullable adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceDisplayCodes {
      var clearance: Boolean? = null
      var finalCostByWeight: Boolean? = null
      var priceDisplayCondition: String? = null
      var rollback: Boolean? = null
      var isB2BPrice: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clearance = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              finalCostByWeight =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              priceDisplayCondition =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> rollback = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter reads a real boolean and is not wrapped in nullable(). A JSON null here
          // therefore fails while the reader is decoding, which is a different failure from a
          // missing key; a missing key shows up later, at the !! below.
          4 -> isB2BPrice = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isB2BPrice!! throws a NullPointerException when the key never appeared. For example,
      // {"clearance":true} fails here even though clearance was read without trouble.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceDisplayCodes(
        clearance = clearance,
        finalCostByWeight = finalCostByWeight,
        priceDisplayCondition = priceDisplayCondition,
        rollback = rollback,
        isB2BPrice = isB2BPrice!!
      )
    }

    /**
     * isB2BPrice is written with the non-nullable BooleanAdapter, which matches the non-null value
     * the constructor requires. The other four keys are written as JSON null when their values are
     * empty.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceDisplayCodes
    ) {
      writer.name("clearance")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.clearance)
      writer.name("finalCostByWeight")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.finalCostByWeight)
      writer.name("priceDisplayCondition")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceDisplayCondition)
      writer.name("rollback")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.rollback)
      writer.name("isB2BPrice")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isB2BPrice)
    }
  }

  /**
   * Decodes the current price as a number, an optional preformatted string and an optional display
   * string. The three fields are independent: nothing checks that priceString agrees with price.
   */
  object CurrentPrice : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.CurrentPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "price",
        "priceString",
        "priceDisplay"
    )

    /**
     * NullableDoubleAdapter returns a Double, so a JSON number such as 10 is read as 10.0, and a
     * JSON null gives null. A missing key leaves the field null in the same way.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.CurrentPrice {
      var price: Double? = null
      var priceString: String? = null
      var priceDisplay: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> priceDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.CurrentPrice(
        price = price,
        priceString = priceString,
        priceDisplay = priceDisplay
      )
    }

    /**
     * Writes price, priceString and priceDisplay in that order, each as JSON null when it is
     * empty.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.CurrentPrice
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
      writer.name("priceDisplay")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceDisplay)
    }
  }

  /**
   * Decodes the two-key price layout, a number and a string, that ListPrice, UnitPrice, ShipPrice,
   * ComparisonPrice and MemberPrice also use. The two fields are optional, so {} yields
   * WasPrice(null, null).
   */
  object WasPrice : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WasPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "price",
        "priceString"
    )

    /**
     * For {"price":19.5,"priceString":"$19.50"}, index 0 sets price to 19.5 and index 1 sets
     * priceString. selectName then returns -1 and the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WasPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WasPrice(
        price = price,
        priceString = priceString
      )
    }

    /**
     * Writes both keys, with null values written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WasPrice
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Reads the same JSON shape as WasPrice, but it returns ProductV1.ListPrice, a separate model
   * type. The adapter therefore cannot be swapped for WasPrice without also changing what
   * PriceInfo stores.
   */
  object ListPrice : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ListPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "price",
        "priceString"
    )

    /**
     * Any key other than "price" and "priceString" is passed over by selectName, so extra fields
     * in the response have no effect on the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ListPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ListPrice(
        price = price,
        priceString = priceString
      )
    }

    /**
     * Writes "price" and then "priceString", in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ListPrice
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Uses the same two optional keys as WasPrice. PriceInfo reaches it at index 4, "unitPrice".
   */
  object UnitPrice : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.UnitPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "price",
        "priceString"
    )

    /**
     * Both fields may be null. A JSON null for "price" and a missing "price" key both leave price
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.UnitPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.UnitPrice(
        price = price,
        priceString = priceString
      )
    }

    /**
     * Writes both keys even when both values are null, which gives
     * {"price":null,"priceString":null} inside the object that obj() opens.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.UnitPrice
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Decodes a price range from two numeric bounds and two strings. Nothing here checks that
   * minPrice is at most maxPrice, or that both bounds are present together.
   */
  object PriceRange : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceRange> {
    val RESPONSE_NAMES: List<String> = listOf(
        "minPrice",
        "maxPrice",
        "priceString",
        "unitOfMeasure"
    )

    /**
     * Each of the four keys is optional. For {"minPrice":1,"maxPrice":3}, the result is minPrice
     * 1.0 and maxPrice 3.0, with priceString and unitOfMeasure both null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceRange {
      var minPrice: Double? = null
      var maxPrice: Double? = null
      var priceString: String? = null
      var unitOfMeasure: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> unitOfMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceRange(
        minPrice = minPrice,
        maxPrice = maxPrice,
        priceString = priceString,
        unitOfMeasure = unitOfMeasure
      )
    }

    /**
     * Writes the four keys in the same order as RESPONSE_NAMES, and writes null values as JSON
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceRange
    ) {
      writer.name("minPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minPrice)
      writer.name("maxPrice")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxPrice)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
      writer.name("unitOfMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitOfMeasure)
    }
  }

  /**
   * Uses the same two optional keys as WasPrice. PriceInfo reaches it at index 6, "shipPrice".
   */
  object ShipPrice : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ShipPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "price",
        "priceString"
    )

    /**
     * Unknown keys are skipped, and an object that contains none of the two names gives
     * ShipPrice(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ShipPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ShipPrice(
        price = price,
        priceString = priceString
      )
    }

    /**
     * Writes "price" and "priceString", with null values written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ShipPrice
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Uses the same two optional keys as WasPrice. PriceInfo reaches it at index 7,
   * "comparisonPrice".
   */
  object ComparisonPrice : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ComparisonPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "price",
        "priceString"
    )

    /**
     * Both fields are optional. If a key appears twice, its last value is kept.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ComparisonPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ComparisonPrice(
        price = price,
        priceString = priceString
      )
    }

    /**
     * Writes both keys even when the values are null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ComparisonPrice
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Resembles the other two-key price adapters, but its numeric key is "amount" rather than
   * "price". Because of this it cannot reuse their RESPONSE_NAMES, and in an input using "price"
   * that key would simply be skipped.
   */
  object SavingsAmount : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SavingsAmount> {
    val RESPONSE_NAMES: List<String> = listOf(
        "amount",
        "priceString"
    )

    /**
     * For {"amount":5,"priceString":"$5.00"}, the result is amount 5.0 and priceString "$5.00".
     * Both fields are nullable, and neither is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SavingsAmount {
      var amount: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SavingsAmount(
        amount = amount,
        priceString = priceString
      )
    }

    /**
     * Writes "amount" and "priceString", keeping the key name that reading expects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SavingsAmount
    ) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Decodes a member price object nested inside this object, along with two event-time strings.
   * The times are kept as plain strings, and no date parsing happens here.
   */
  object WPlusEarlyAccessPrice : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WPlusEarlyAccessPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "memberPrice",
        "eventStartTime",
        "eventStartTimeDisplay"
    )

    /**
     * memberPrice goes through MemberPrice.obj().nullable(), so a nested object becomes
     * MemberPrice, and a JSON null or a missing key leaves the field null. The two time strings
     * are read without any check on their format.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WPlusEarlyAccessPrice {
      var memberPrice:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MemberPrice? = null
      var eventStartTime: String? = null
      var eventStartTimeDisplay: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> memberPrice = MemberPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          1 ->
              eventStartTime =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              eventStartTimeDisplay =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WPlusEarlyAccessPrice(
        memberPrice = memberPrice,
        eventStartTime = eventStartTime,
        eventStartTimeDisplay = eventStartTimeDisplay
      )
    }

    /**
     * Writes memberPrice as a nested object, or as JSON null, and then writes the two time
     * strings.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.WPlusEarlyAccessPrice
    ) {
      writer.name("memberPrice")
      MemberPrice.obj().nullable().toJson(writer, customScalarAdapters, value.memberPrice)
      writer.name("eventStartTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventStartTime)
      writer.name("eventStartTimeDisplay")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventStartTimeDisplay)
    }
  }

  /**
   * Uses the same two optional keys as WasPrice. It is reached only through WPlusEarlyAccessPrice,
   * not through PriceInfo.
   */
  object MemberPrice : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MemberPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "price",
        "priceString"
    )

    /**
     * Both fields are optional, and {} yields MemberPrice(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MemberPrice {
      var price: Double? = null
      var priceString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MemberPrice(
        price = price,
        priceString = priceString
      )
    }

    /**
     * Writes "price" and "priceString", in the same order used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MemberPrice
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
    }
  }

  /**
   * Decodes two optional display strings and no numeric amount, so the value carries nothing that
   * could be used for arithmetic.
   */
  object SubscriptionPrice : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SubscriptionPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
        "subscriptionString",
        "downPaymentString"
    )

    /**
     * Each string is read with NullableStringAdapter. A missing key and a JSON null both leave the
     * field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SubscriptionPrice {
      var subscriptionString: String? = null
      var downPaymentString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              subscriptionString =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              downPaymentString =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SubscriptionPrice(
        subscriptionString = subscriptionString,
        downPaymentString = downPaymentString
      )
    }

    /**
     * Writes both strings, with JSON null for empty values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SubscriptionPrice
    ) {
      writer.name("subscriptionString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscriptionString)
      writer.name("downPaymentString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.downPaymentString)
    }
  }

  /**
   * Decodes image details together with a nested list of image maps. Note that width and height
   * are read as strings, so no numeric conversion is done here.
   */
  object ImageInfo : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "thumbnailUrl",
        "width",
        "height",
        "imageMaps"
    )

    /**
     * The five scalar fields are optional strings, and imageMaps goes through the ImageMap list
     * chain. Even {} is accepted and gives an ImageInfo with every field null. ProductV1 still
     * requires the "imageInfo" key itself to be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageInfo {
      var id: String? = null
      var name: String? = null
      var thumbnailUrl: String? = null
      var width: String? = null
      var height: String? = null
      var imageMaps: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageMap?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              thumbnailUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> width = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> height = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the array and its elements may be null. For example, [null,{"configs":null}]
          // becomes a list holding null and ImageMap(configs=null).
          5 ->
              imageMaps =
                      ImageMap.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageInfo(
        id = id,
        name = name,
        thumbnailUrl = thumbnailUrl,
        width = width,
        height = height,
        imageMaps = imageMaps
      )
    }

    /**
     * Writes the six keys in the same order as RESPONSE_NAMES, with imageMaps written through the
     * same list chain used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageInfo
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("thumbnailUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
      writer.name("width")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("imageMaps")
      ImageMap.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.imageMaps)
    }
  }

  /**
   * Decodes pre-order details. isPreOrder is required and the three message and date strings are
   * optional.
   */
  object PreOrder : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PreOrder> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isPreOrder",
        "preOrderMessage",
        "preOrderStreetDateMessage",
        "releaseDate"
    )

    /**
     * releaseDate is kept as a string, with no date parsing. Only index 0 uses a non-nullable
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PreOrder {
      var isPreOrder: Boolean? = null
      var preOrderMessage: String? = null
      var preOrderStreetDateMessage: String? = null
      var releaseDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is not wrapped in nullable(), so "isPreOrder":null fails during
          // reading, while a missing key fails at the !! in the return below.
          0 -> isPreOrder = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              preOrderMessage =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              preOrderStreetDateMessage =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> releaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isPreOrder!! throws a NullPointerException when the key never appeared, even if all three
      // strings were read.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PreOrder(
        isPreOrder = isPreOrder!!,
        preOrderMessage = preOrderMessage,
        preOrderStreetDateMessage = preOrderStreetDateMessage,
        releaseDate = releaseDate
      )
    }

    /**
     * Writes isPreOrder with BooleanAdapter, which matches the non-null constructor argument, and
     * then writes the three strings, each possibly as null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PreOrder
    ) {
      writer.name("isPreOrder")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreOrder)
      writer.name("preOrderMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preOrderMessage)
      writer.name("preOrderStreetDateMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preOrderStreetDateMessage)
      writer.name("releaseDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
    }
  }

  /**
   * Wraps a single optional configs object, which is read by the Configs adapter.
   */
  object ImageMap : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageMap> {
    val RESPONSE_NAMES: List<String> = listOf(
        "configs"
    )

    /**
     * A JSON null or a missing "configs" key leaves configs null. Any other key in the object is
     * skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageMap {
      var configs:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Configs? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> configs = Configs.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageMap(
        configs = configs
      )
    }

    /**
     * Writes "configs" as a nested object or as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageMap
    ) {
      writer.name("configs")
      Configs.obj().nullable().toJson(writer,
          customScalarAdapters, value.configs)
    }
  }

  /**
   * Decodes one image-map entry: a shape string, coordinates, an anchor string and typed metadata.
   */
  object Configs : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Configs> {
    val RESPONSE_NAMES: List<String> = listOf(
        "shape",
        "coords",
        "anchorPoint",
        "metadataConfigs"
    )

    /**
     * Index 1 reads Coords through an ordinary obj(). Index 3 reads MetadataConfigs through
     * obj(true), which buffers the whole metadata object before it is decoded.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Configs {
      var shape: String? = null
      var coords: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Coords? = null
      var anchorPoint: String? = null
      var metadataConfigs:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MetadataConfigs? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shape = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> coords = Coords.obj().nullable().fromJson(reader, customScalarAdapters)
          2 ->
              anchorPoint =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The buffering by obj(true) is what allows MetadataConfigs.fromJson to call
          // reader.rewind() and read the same object a second time. Dropping the true would take
          // away the buffered reader that rewind relies on.
          3 -> metadataConfigs = MetadataConfigs.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Configs(
        shape = shape,
        coords = coords,
        anchorPoint = anchorPoint,
        metadataConfigs = metadataConfigs
      )
    }

    /**
     * Writes the four keys. metadataConfigs is written with the same obj(true).nullable() chain
     * used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Configs
    ) {
      writer.name("shape")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shape)
      writer.name("coords")
      Coords.obj().nullable().toJson(writer, customScalarAdapters, value.coords)
      writer.name("anchorPoint")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorPoint)
      writer.name("metadataConfigs")
      MetadataConfigs.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.metadataConfigs)
    }
  }

  /**
   * Decodes a point whose x and y values are both kept as strings, with no numeric parsing.
   */
  object Coords : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Coords> {
    val RESPONSE_NAMES: List<String> = listOf(
        "x",
        "y"
    )

    /**
     * Both coordinates are optional. For {"x":"10"}, x is "10" and y stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Coords {
      var x: String? = null
      var y: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> y = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Coords(
        x = x,
        y = y
      )
    }

    /**
     * Writes "x" and then "y", with JSON null for a missing coordinate.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Coords
    ) {
      writer.name("x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.x)
      writer.name("y")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.y)
    }
  }

  /**
   * Decodes metadata whose concrete kind is named by __typename. When that kind matches
   * ItemImageMapMetaData, it also reads the type-specific fields of the same object.
   */
  object MetadataConfigs : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MetadataConfigs> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "type"
    )

    /**
     * Reads in two passes over one buffered object. The first pass collects only __typename and
     * type, and skips every other key. If the type matches, the second pass starts again from the
     * beginning and lets OnItemImageMapMetaData pick out its own keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MetadataConfigs {
      // __typename must be present, because the type check below depends on it.
      var __typename: String? = null
      var type: String? = null
      // Stays null unless __typename satisfies the possibleTypes check, so for any other type the
      // result carries only __typename and type.
      var onItemImageMapMetaData:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.OnItemImageMapMetaData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both keys use StringAdapter without nullable(), so a JSON null for either one fails
          // during reading and never reaches the null checks further down.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws an IllegalStateException with the message shown when the object had no
      // "__typename" key. For an object such as {"type":"t"}, this happens before any attempt to
      // match the type.
      check(__typename != null) {
        "__typename was not found"
      }
      // The inline fragment is read again from the start of the object when the type matches
      if (possibleTypes("ItemImageMapMetaData").evaluate(
            customScalarAdapters.adapterContext.variables(),
            __typename,
            customScalarAdapters.adapterContext,
            null
        )
      ) {
        // This relies on the caller having buffered the object with obj(true). After the rewind,
        // OnItemImageMapMetaData reads until the end of the object, so its keys, which the first
        // pass skipped, are now picked up.
        reader.rewind()
        onItemImageMapMetaData = OnItemImageMapMetaData.fromJson(reader, customScalarAdapters)
      }
      // type!! throws when the key was missing. This check comes after the type match, so the
      // inline fields may already have been read when it fails.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MetadataConfigs(
        __typename = __typename,
        type = type!!,
        onItemImageMapMetaData = onItemImageMapMetaData
      )
    }

    /**
     * Writes __typename and type, then writes the inline fields directly into the same object,
     * without a key of their own. The output is flat, for example
     * {"__typename":"ItemImageMapMetaData","type":"t","itemId":"1","name":"n","price":null}, and
     * the two-pass read expects exactly that layout.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.MetadataConfigs
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      // When the inline value is null, only __typename and type are written.
      if (value.onItemImageMapMetaData != null) {
        OnItemImageMapMetaData.toJson(writer, customScalarAdapters, value.onItemImageMapMetaData)
      }
    }
  }

  /**
   * Decodes the fields that apply only when the metadata is of the ItemImageMapMetaData type.
   * MetadataConfigs calls it on the same rewound object it has already read once.
   */
  object OnItemImageMapMetaData :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.OnItemImageMapMetaData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "itemId",
        "name",
        "price"
    )

    /**
     * Starts at the first key of the rewound object and skips __typename and type, because they
     * are not in its list. The same object is therefore read by both adapters, and each takes only
     * its own keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.OnItemImageMapMetaData {
      var itemId: String? = null
      var name: String? = null
      var price: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // itemId and name use non-nullable string adapters, so a JSON null for either one fails
          // during reading. price accepts null.
          0 -> itemId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // itemId!! and name!! throw a NullPointerException when either key is missing. For
      // {"__typename":"ItemImageMapMetaData","type":"t","itemId":"1"}, the failure occurs at name.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.OnItemImageMapMetaData(
        itemId = itemId!!,
        name = name!!,
        price = price
      )
    }

    /**
     * Writes only the three inline keys and no braces. MetadataConfigs.toJson has already opened
     * the object and written __typename and type, so the keys land in that same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.OnItemImageMapMetaData
    ) {
      writer.name("itemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * Has no RESPONSE_NAMES of its own and passes the whole object to
   * ProductFlagsLabelsImpl_ResponseAdapter.ProductFlagsLabels. P13nData reaches it through
   * Flags.obj(true).
   */
  object Flags : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Flags> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Flags {
      // Moves back to the start of the object so that the delegated adapter sees every key. This
      // works only with the buffered reader that obj(true) in P13nData supplies.
      reader.rewind()
      val productFlagsLabels = ProductFlagsLabelsImpl_ResponseAdapter.ProductFlagsLabels.fromJson(reader,
              customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Flags(
          productFlagsLabels = productFlagsLabels
      )
    }

    /**
     * Calls writer.name for nothing itself, so the delegated adapter's fields become the fields of
     * this object, inside the braces that obj(true) writes.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Flags
    ) {
      ProductFlagsLabelsImpl_ResponseAdapter.ProductFlagsLabels.toJson(writer,
              customScalarAdapters, value.productFlagsLabels)
    }
  }

  /**
   * Follows the same pattern as Flags, with the same delegated adapter. The two differ only in the
   * model type they wrap and in the key, "labels" rather than "flags", under which P13nData places
   * them.
   */
  object Labels :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Labels> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Labels {
      // Like Flags, it moves back to the start of the object that obj(true) buffered, so the
      // delegated adapter reads it from its first key.
      reader.rewind()
      val productFlagsLabels =
              ProductFlagsLabelsImpl_ResponseAdapter.ProductFlagsLabels.fromJson(reader,
              customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Labels(
          productFlagsLabels = productFlagsLabels
      )
    }

    /**
     * Writes only the delegated fields, which obj(true) in P13nData encloses in braces under the
     * "labels" key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Labels
    ) {
      ProductFlagsLabelsImpl_ResponseAdapter.ProductFlagsLabels.toJson(writer,
              customScalarAdapters, value.productFlagsLabels)
    }
  }

  /**
   * Decodes one promotion message: a required FulfillmentIntent type, optional text fields and
   * colours, and an optional badge style enum.
   */
  object PromotionMessagesV2 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromotionMessagesV2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "message",
        "specialMessage",
        "popupMessage",
        "expiryDateMessage",
        "limitMessage",
        "bundledDisplayName",
        "badgeTitle",
        "badgeBackgroundColor",
        "badgeTextColor",
        "badgeStyleId"
    )

    /**
     * Eleven branches, 0 through 10. Only index 0 uses a non-nullable adapter. Every other field
     * stays null when its key is absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromotionMessagesV2 {
      var type: FulfillmentIntent? = null
      var message: String? = null
      var specialMessage: String? = null
      var popupMessage: String? = null
      var expiryDateMessage: String? = null
      var limitMessage: String? = null
      var bundledDisplayName: String? = null
      var badgeTitle: String? = null
      var badgeBackgroundColor: String? = null
      var badgeTextColor: String? = null
      var badgeStyleId: PromotionMessageBadgeStyleId? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // FulfillmentIntent_ResponseAdapter is not wrapped in nullable(), so a JSON null "type"
          // fails during reading, while a missing key fails at type!! below.
          0 -> type = FulfillmentIntent_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              specialMessage =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              popupMessage =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 ->
              expiryDateMessage =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 ->
              limitMessage =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 ->
              bundledDisplayName =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 ->
              badgeTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> badgeBackgroundColor =
                  NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 ->
              badgeTextColor =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike type, the badge style enum is wrapped in nullable(), so a JSON null here gives
          // null and does not fail.
          10 ->
              badgeStyleId =
              PromotionMessageBadgeStyleId_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type!! throws a NullPointerException when no "type" key arrived. Inside ProductV1 that
      // failure propagates out of the list adapter and aborts the whole product.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromotionMessagesV2(
        type = type!!,
        message = message,
        specialMessage = specialMessage,
        popupMessage = popupMessage,
        expiryDateMessage = expiryDateMessage,
        limitMessage = limitMessage,
        bundledDisplayName = bundledDisplayName,
        badgeTitle = badgeTitle,
        badgeBackgroundColor = badgeBackgroundColor,
        badgeTextColor = badgeTextColor,
        badgeStyleId = badgeStyleId
      )
    }

    /**
     * Writes type with the non-nullable enum adapter and badgeStyleId with the nullable one,
     * matching what fromJson accepts, and writes every text field even when it is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromotionMessagesV2
    ) {
      writer.name("type")
      FulfillmentIntent_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("specialMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialMessage)
      writer.name("popupMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.popupMessage)
      writer.name("expiryDateMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiryDateMessage)
      writer.name("limitMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.limitMessage)
      writer.name("bundledDisplayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bundledDisplayName)
      writer.name("badgeTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeTitle)
      writer.name("badgeBackgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeBackgroundColor)
      writer.name("badgeTextColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeTextColor)
      writer.name("badgeStyleId")
      PromotionMessageBadgeStyleId_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.badgeStyleId)
    }
  }

  /**
   * Decodes a reward offer made of ten optional fields of mixed types. Two of them, minQuantity as
   * an Int and state as an enum, need adapters other than string.
   */
  object Rewards : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Rewards> {
    val RESPONSE_NAMES: List<String> = listOf(
        "cbOffer",
        "description",
        "eligible",
        "expiry",
        "minQuantity",
        "promotionId",
        "rewardAmt",
        "selectionToken",
        "state",
        "term"
    )

    /**
     * Every field is optional, so {} yields a Rewards whose ten fields are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Rewards {
      var cbOffer: String? = null
      var description: String? = null
      var eligible: Boolean? = null
      var expiry: String? = null
      var minQuantity: Int? = null
      var promotionId: String? = null
      var rewardAmt: Double? = null
      var selectionToken: String? = null
      var state: RewardState? = null
      var term: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cbOffer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              description = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> eligible = NullableBooleanAdapter.fromJson(reader,
          customScalarAdapters)
          3 -> expiry = NullableStringAdapter.fromJson(reader,
          customScalarAdapters)
          // minQuantity uses NullableIntAdapter, so a value that does not fit an Int is not
          // quietly turned into a Double here.
          4 ->
              minQuantity = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
          5 ->
              promotionId = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
          6 ->
              rewardAmt =
                      NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 ->
              selectionToken =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum is wrapped in nullable(), so "state":null gives null, and any other value is
          // decoded by RewardState_ResponseAdapter.
          8 ->
              state =
                      RewardState_ResponseAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
          9 -> term = NullableStringAdapter.fromJson(reader,
          customScalarAdapters)
          else -> break
        }
      }
      // No argument uses !!, so Rewards never throws because a key is missing.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Rewards(
        cbOffer = cbOffer,
        description = description,
        eligible = eligible,
        expiry = expiry,
        minQuantity = minQuantity,
        promotionId = promotionId,
        rewardAmt = rewardAmt,
        selectionToken = selectionToken,
        state = state,
        term = term
      )
    }

    /**
     * Writes the ten keys in the same order as RESPONSE_NAMES, each with the matching nullable
     * adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Rewards
    ) {
      writer.name("cbOffer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cbOffer)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("eligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eligible)
      writer.name("expiry")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiry)
      writer.name("minQuantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minQuantity)
      writer.name("promotionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotionId)
      writer.name("rewardAmt")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmt)
      writer.name("selectionToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectionToken)
      writer.name("state")
      RewardState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("term")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.term)
    }
  }

  /**
   * Decodes promotion discount details. discountEligible and discountEligibleVariantPresent are
   * required, and the other nine fields are optional.
   */
  object PromoDiscount : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromoDiscount> {
    val RESPONSE_NAMES: List<String> = listOf(
        "discountEligible",
        "discountEligibleVariantPresent",
        "promotionId",
        "promoOffer",
        "state",
        "discount",
        "maxPerTxn",
        "maxPerOrder",
        "awardValue",
        "min",
        "type"
    )

    /**
     * Eleven branches, 0 through 10. Indices 0 and 1 use BooleanAdapter without nullable(), so a
     * JSON null there fails during reading.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromoDiscount {
      var discountEligible: Boolean? = null
      var discountEligibleVariantPresent: Boolean? = null
      var promotionId: String? = null
      var promoOffer: String? = null
      var state: PromoDiscountState? = null
      var discount: Double? = null
      var maxPerTxn: Int? = null
      var maxPerOrder: Int? = null
      var awardValue: Double? = null
      var min: Int? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing "discountEligible" key leaves this local null, which is caught by the !! in
          // the return.
          0 ->
              discountEligible =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              discountEligibleVariantPresent =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              promotionId =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              promoOffer = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 ->
              state =
                      PromoDiscountState_ResponseAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
          5 ->
              discount =
                      NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> maxPerTxn = NullableIntAdapter.fromJson(reader,
          customScalarAdapters)
          7 ->
              maxPerOrder = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
          8 ->
              awardValue =
                      NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // min and maxPerTxn are Int values and awardValue and discount are Double values. A JSON
          // number for one of the Int fields must therefore be readable as an Int.
          9 -> min = NullableIntAdapter.fromJson(reader,
          customScalarAdapters)
          10 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // discountEligible!! and discountEligibleVariantPresent!! throw a NullPointerException when
      // either key is missing. For example, {"discountEligible":true} fails at the second.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromoDiscount(
        discountEligible = discountEligible!!,
        discountEligibleVariantPresent = discountEligibleVariantPresent!!,
        promotionId = promotionId,
        promoOffer = promoOffer,
        state = state,
        discount = discount,
        maxPerTxn = maxPerTxn,
        maxPerOrder = maxPerOrder,
        awardValue = awardValue,
        min = min,
        type = type
      )
    }

    /**
     * Writes the two required booleans with BooleanAdapter and writes the nine optional fields
     * with nullable adapters, some of them as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromoDiscount
    ) {
      writer.name("discountEligible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.discountEligible)
      writer.name("discountEligibleVariantPresent")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.discountEligibleVariantPresent)
      writer.name("promotionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotionId)
      writer.name("promoOffer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promoOffer)
      writer.name("state")
      PromoDiscountState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("discount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discount)
      writer.name("maxPerTxn")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxPerTxn)
      writer.name("maxPerOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxPerOrder)
      writer.name("awardValue")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.awardValue)
      writer.name("min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Wraps an optional list of group components, each read by GroupComponent.
   */
  object GroupMetaData : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupMetaData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "groupComponents"
    )

    /**
     * The array and each of its elements may be null. For example, [{"quantity":2,"offerId":"a"}]
     * becomes one GroupComponent with quantity 2 and offerId "a".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupMetaData {
      var groupComponents: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupComponent?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              groupComponents =
                      GroupComponent.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupMetaData(
        groupComponents = groupComponents
      )
    }

    /**
     * Writes groupComponents through the same list chain used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupMetaData
    ) {
      writer.name("groupComponents")
      GroupComponent.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.groupComponents)
    }
  }

  /**
   * Decodes a quantity and an offer id, both optional. Nothing here checks that the quantity is
   * positive.
   */
  object GroupComponent : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupComponent> {
    val RESPONSE_NAMES: List<String> = listOf(
        "quantity",
        "offerId"
    )

    /**
     * quantity is read as an Int, and a missing key or a JSON null leaves it null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupComponent {
      var quantity: Int? = null
      var offerId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> offerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupComponent(
        quantity = quantity,
        offerId = offerId
      )
    }

    /**
     * Writes "quantity" and "offerId", with JSON null for empty values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupComponent
    ) {
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("offerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerId)
    }
  }

  /**
   * Decodes an optional flag and an optional module enum. Neither is required.
   */
  object Pac : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Pac> {
    val RESPONSE_NAMES: List<String> = listOf(
        "showPAC",
        "fulfillmentPacModule"
    )

    /**
     * fulfillmentPacModule goes through a nullable enum adapter, so a JSON null gives null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Pac {
      var showPAC: Boolean? = null
      var fulfillmentPacModule: FulfillmentPacModuleTypes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> showPAC = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              fulfillmentPacModule =
              FulfillmentPacModuleTypes_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Pac(
        showPAC = showPAC,
        fulfillmentPacModule = fulfillmentPacModule
      )
    }

    /**
     * Writes both keys, with the enum written through the same nullable adapter used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Pac
    ) {
      writer.name("showPAC")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showPAC)
      writer.name("fulfillmentPacModule")
      FulfillmentPacModuleTypes_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.fulfillmentPacModule)
    }
  }

  /**
   * Decodes optional data in which flags and labels are delegated objects that have to be
   * buffered, plus a number and a flag.
   */
  object P13nData : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.P13nData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "flags",
        "labels",
        "predictedQuantity",
        "seeSimilarLinkEnabled"
    )

    /**
     * "flags" and "labels" are read through obj(true) because Flags and Labels rewind the reader.
     * The two scalars at indices 2 and 3 use plain nullable adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.P13nData {
      var flags: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Flags? = null
      var labels: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Labels? = null
      var predictedQuantity: Double? = null
      var seeSimilarLinkEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for "flags" gives null before any buffering happens. Otherwise the whole
          // flags object is buffered and passed to Flags.
          0 -> flags = Flags.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> labels = Labels.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 ->
              predictedQuantity =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              seeSimilarLinkEnabled =
                      NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.P13nData(
        flags = flags,
        labels = labels,
        predictedQuantity = predictedQuantity,
        seeSimilarLinkEnabled = seeSimilarLinkEnabled
      )
    }

    /**
     * Writes flags and labels through the same obj(true).nullable() chains used for reading. Those
     * chains open and close the braces around the fields that Flags and Labels write.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.P13nData
    ) {
      writer.name("flags")
      Flags.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.flags)
      writer.name("labels")
      Labels.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.labels)
      writer.name("predictedQuantity")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.predictedQuantity)
      writer.name("seeSimilarLinkEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.seeSimilarLinkEnabled)
    }
  }

  /**
   * Decodes an optional handle name string and an optional VideoMetadata object, which has to be
   * buffered.
   */
  object SocialInfo : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SocialInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "socialHandleName",
        "videoMetadata"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SocialInfo {
      var socialHandleName: String? = null
      var videoMetadata:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VideoMetadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              socialHandleName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // VideoMetadata rewinds the reader, so this branch has to keep obj(true). With that
          // wrapper, a JSON null still yields null.
          1 -> videoMetadata = VideoMetadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SocialInfo(
        socialHandleName = socialHandleName,
        videoMetadata = videoMetadata
      )
    }

    /**
     * Writes videoMetadata through obj(true).nullable(), so the delegated fields end up inside
     * their own braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SocialInfo
    ) {
      writer.name("socialHandleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.socialHandleName)
      writer.name("videoMetadata")
      VideoMetadata.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.videoMetadata)
    }
  }

  /**
   * Has no keys of its own and passes the whole object to
   * VideoMetadataFragmentImpl_ResponseAdapter.VideoMetadataFragment.
   */
  object VideoMetadata : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VideoMetadata> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VideoMetadata {
      // Moves back to the first key of the object that obj(true) in SocialInfo buffered, so the
      // delegated adapter reads all of it.
      reader.rewind()
      val videoMetadataFragment = VideoMetadataFragmentImpl_ResponseAdapter.VideoMetadataFragment.fromJson(reader,
              customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VideoMetadata(
          videoMetadataFragment = videoMetadataFragment
      )
    }

    /**
     * Writes only the delegated fields, into the braces that the caller's obj(true) writes.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VideoMetadata
    ) {
      VideoMetadataFragmentImpl_ResponseAdapter.VideoMetadataFragment.toJson(writer,
              customScalarAdapters, value.videoMetadataFragment)
    }
  }

  /**
   * Decodes delivery details, which include a list of method strings. All four fields are
   * optional.
   */
  object FulfillmentSummary : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.FulfillmentSummary> {
    val RESPONSE_NAMES: List<String> = listOf(
        "deliveryDate",
        "fulfillment",
        "fulfillmentMethods",
        "fulfillmentBadge"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.FulfillmentSummary {
      var deliveryDate: String? = null
      var fulfillment: String? = null
      var fulfillmentMethods: List<String>? = null
      var fulfillmentBadge: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              deliveryDate =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              fulfillment =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.list().nullable() allows the array itself to be null but not its
          // elements. ["a","b"] reads fine, whereas ["a",null] fails during reading.
          2 ->
              fulfillmentMethods =
                      StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 ->
              fulfillmentBadge =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.FulfillmentSummary(
        deliveryDate = deliveryDate,
        fulfillment = fulfillment,
        fulfillmentMethods = fulfillmentMethods,
        fulfillmentBadge = fulfillmentBadge
      )
    }

    /**
     * Writes the four keys, with fulfillmentMethods written through the same list chain used for
     * reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.FulfillmentSummary
    ) {
      writer.name("deliveryDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryDate)
      writer.name("fulfillment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment)
      writer.name("fulfillmentMethods")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.fulfillmentMethods)
      writer.name("fulfillmentBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillmentBadge)
    }
  }

  /**
   * Decodes an availability status that has an optional display string and a required enum value.
   */
  object AvailabilityStatusV2 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.AvailabilityStatusV2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "display",
        "value"
    )

    /**
     * The local named value is the decoded enum. In toJson, the parameter is also called value, so
     * that method reads the enum as value.value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.AvailabilityStatusV2 {
      var display: String? = null
      var value: ProductAvailabilityStatusValueV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> display = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is not wrapped in nullable(), so a JSON null fails during reading,
          // while a missing key fails at value!! below.
          1 ->
              value =
              ProductAvailabilityStatusValueV2_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // value!! throws a NullPointerException when the "value" key never appeared. ProductV1
      // itself also requires availabilityStatusV2 to be present.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.AvailabilityStatusV2(
        display = display,
        value = value!!
      )
    }

    /**
     * Writes display, possibly as null, and then writes the enum with the non-nullable adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.AvailabilityStatusV2
    ) {
      writer.name("display")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display)
      writer.name("value")
      ProductAvailabilityStatusValueV2_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.value)
    }
  }

  /**
   * Has no keys of its own and passes the whole object to
   * BadgesFragmentImpl_ResponseAdapter.BadgesFragment. ProductV1 reads it through
   * Badges.obj(true).
   */
  object Badges : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Badges> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Badges {
      // Moves back to the start of the buffered badges object, so the delegated adapter sees every
      // key.
      reader.rewind()
      val badgesFragment = BadgesFragmentImpl_ResponseAdapter.BadgesFragment.fromJson(reader,
              customScalarAdapters)
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Badges(
          badgesFragment = badgesFragment
      )
    }

    /**
     * Writes only the delegated fields. Badges.obj(true) in ProductV1.toJson encloses them in
     * braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Badges
    ) {
      BadgesFragmentImpl_ResponseAdapter.BadgesFragment.toJson(writer,
              customScalarAdapters, value.badgesFragment)
    }
  }

  /**
   * Wraps an optional list of discount entries, each read by DiscountMetaDatum.
   */
  object Discounts : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Discounts> {
    val RESPONSE_NAMES: List<String> = listOf(
        "discountMetaData"
    )

    /**
     * The list and its elements may be null. For example, [null] becomes a one-element list that
     * holds null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Discounts {
      var discountMetaData: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.DiscountMetaDatum?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              discountMetaData =
                      DiscountMetaDatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Discounts(
        discountMetaData = discountMetaData
      )
    }

    /**
     * Writes discountMetaData through the same list chain used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Discounts
    ) {
      writer.name("discountMetaData")
      DiscountMetaDatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.discountMetaData)
    }
  }

  /**
   * Decodes one discount entry: an optional type string and an optional nested price object.
   */
  object DiscountMetaDatum : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.DiscountMetaDatum> {
    val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "price"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.DiscountMetaDatum {
      var type: String? = null
      var price: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Price? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A nested price object is read by the Price adapter inside braces that obj() handles. A
          // JSON null gives null.
          1 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.DiscountMetaDatum(
        type = type,
        price = price
      )
    }

    /**
     * Writes type and then the nested price, or JSON null when there is no price.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.DiscountMetaDatum
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * Reads the same three keys as CurrentPrice but returns ProductV1.Price, the model type used for
   * discount entries.
   */
  object Price : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Price> {
    val RESPONSE_NAMES: List<String> = listOf(
        "price",
        "priceString",
        "priceDisplay"
    )

    /**
     * All three fields are optional. For {"price":2.5}, the result is price 2.5 and both strings
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Price {
      var price: Double? = null
      var priceString: String? = null
      var priceDisplay: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> priceString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> priceDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Price(
        price = price,
        priceString = priceString,
        priceDisplay = priceDisplay
      )
    }

    /**
     * Writes the three keys in list order, with JSON null for empty values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Price
    ) {
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("priceString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceString)
      writer.name("priceDisplay")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceDisplay)
    }
  }

  /**
   * Decodes two optional booleans. A JSON null and a missing key both leave a field null, so
   * fromJson on its own cannot tell those two cases apart.
   */
  object EventAttributes : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.EventAttributes> {
    val RESPONSE_NAMES: List<String> = listOf(
        "priceFlip",
        "specialBuy"
    )

    /**
     * For {"priceFlip":false}, priceFlip is false and specialBuy is null, so false and null remain
     * distinct values.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.EventAttributes {
      var priceFlip: Boolean? = null
      var specialBuy: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              priceFlip =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              specialBuy =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.EventAttributes(
        priceFlip = priceFlip,
        specialBuy = specialBuy
      )
    }

    /**
     * Writes both keys, with JSON null for a missing flag.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.EventAttributes
    ) {
      writer.name("priceFlip")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.priceFlip)
      writer.name("specialBuy")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.specialBuy)
    }
  }

  /**
   * Decodes a condition in which all four fields are required: two Int codes and two strings.
   */
  object ConditionV2 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ConditionV2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "code",
        "text",
        "groupCode",
        "groupText"
    )

    /**
     * Each branch uses a non-nullable adapter, so a JSON null in any of the four fails during
     * reading.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ConditionV2 {
      var code: Int? = null
      var text: String? = null
      var groupCode: Int? = null
      var groupText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> groupCode = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> groupText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException when its key was missing. For
      // {"code":1,"text":"New","groupCode":1}, the failure occurs at groupText. ProductV1 still
      // treats the whole conditionV2 object as optional.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ConditionV2(
        code = code!!,
        text = text!!,
        groupCode = groupCode!!,
        groupText = groupText!!
      )
    }

    /**
     * Writes the four values with non-nullable adapters, which match the non-null constructor
     * arguments.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ConditionV2
    ) {
      writer.name("code")
      IntAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("groupCode")
      IntAdapter.toJson(writer, customScalarAdapters, value.groupCode)
      writer.name("groupText")
      StringAdapter.toJson(writer, customScalarAdapters, value.groupText)
    }
  }

  /**
   * The entry adapter for a whole product. It routes each top-level key either to a scalar or enum
   * adapter or to one of the sibling adapters in this object, and it rejects the product when any
   * of its required keys is missing.
   */
  object ProductV1 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1> {
    /**
     * Sixty-one names, mapped to branches 0 through 60. The list is not alphabetical; for example,
     * "returnPolicy" is index 45, after "socialInfo". A new field has to be given a matching index
     * in the when, a constructor argument and a write in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "availabilityMessage",
        "availabilityStatus",
        "availabilityStatusV2",
        "availableQuantity",
        "averageRating",
        "badges",
        "brand",
        "buyNowEligible",
        "canonicalUrl",
        "classType",
        "catalogSellerId",
        "category",
        "clickTrackingURL",
        "departmentName",
        "discounts",
        "earlyAccessEvent",
        "eventAttributes",
        "fulfillmentBadge",
        "fulfillmentSummary",
        "fulfillmentType",
        "groupMetaData",
        "id",
        "imageInfo",
        "isEarlyAccessItem",
        "mediaRating",
        "mhmdFlag",
        "name",
        "numberOfReviews",
        "offerId",
        "offerType",
        "orderLimit",
        "orderMinLimit",
        "p13nData",
        "pac",
        "preOrder",
        "priceInfo",
        "productType",
        "promoDiscount",
        "promotionMessagesV2",
        "rewards",
        "salesUnit",
        "sellerId",
        "sellerName",
        "sellerType",
        "socialInfo",
        "returnPolicy",
        "rxDrugScheduleType",
        "showAtc",
        "showOptions",
        "showSubscribe",
        "snapEligible",
        "specialCtaType",
        "sponsoredProduct",
        "tertiaryActionType",
        "type",
        "usItemId",
        "variantCount",
        "variantCriteria",
        "weightIncrement",
        "wfsEnabled",
        "conditionV2"
    )

    /**
     * Declares one nullable local for each key, fills the locals in a single pass over the object,
     * and then builds ProductV1. Nested objects are read as they are reached. Only Badges gets the
     * buffered obj(true), because only it rewinds at this level.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1 {
      var availabilityMessage: String? = null
      var availabilityStatus: ProductAvailabilityStatus? = null
      var availabilityStatusV2:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.AvailabilityStatusV2? =
          null
      var availableQuantity: Double? = null
      var averageRating: Double? = null
      var badges: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Badges? = null
      var brand: String? = null
      var buyNowEligible: Boolean? = null
      var canonicalUrl: String? = null
      var classType: String? = null
      var catalogSellerId: Int? = null
      var category: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Category? = null
      var clickTrackingURL: String? = null
      var departmentName: String? = null
      var discounts: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Discounts? = null
      var earlyAccessEvent: Boolean? = null
      var eventAttributes:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.EventAttributes? =
          null
      var fulfillmentBadge: String? = null
      var fulfillmentSummary: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.FulfillmentSummary>? =
          null
      var fulfillmentType: FulfillmentType? = null
      var groupMetaData: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.GroupMetaData? =
          null
      var id: String? = null
      var imageInfo: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ImageInfo? = null
      var isEarlyAccessItem: Boolean? = null
      var mediaRating: String? = null
      var mhmdFlag: Boolean? = null
      var name: String? = null
      var numberOfReviews: Int? = null
      var offerId: String? = null
      var offerType: String? = null
      var orderLimit: Double? = null
      var orderMinLimit: Double? = null
      var p13nData: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.P13nData? = null
      var pac: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Pac? = null
      var preOrder: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PreOrder? = null
      var priceInfo: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PriceInfo? = null
      var productType: String? = null
      var promoDiscount:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromoDiscount? = null
      var promotionMessagesV2: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.PromotionMessagesV2?>? = null
      var rewards: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.Rewards? = null
      var salesUnit: String? = null
      var sellerId: String? = null
      var sellerName: String? = null
      var sellerType: String? = null
      var socialInfo: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SocialInfo? = null
      var returnPolicy: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ReturnPolicy? = null
      var rxDrugScheduleType: RxDrugScheduleTypeCode? = null
      var showAtc: Boolean? = null
      var showOptions: Boolean? = null
      var showSubscribe: Boolean? = null
      var snapEligible: Boolean? = null
      var specialCtaType: SpecialCtaType? = null
      var sponsoredProduct:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SponsoredProduct? = null
      var tertiaryActionType: TertiaryActionType? = null
      var type: String? = null
      var usItemId: String? = null
      var variantCount: Int? = null
      var variantCriteria: List<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.VariantCriterium?>? =
          null
      var weightIncrement: Double? = null
      var wfsEnabled: Boolean? = null
      var conditionV2:
          com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ConditionV2? = null
      // Unknown keys are skipped. If a key repeats, its last occurrence wins, since each branch
      // just reassigns its local.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              availabilityMessage =
                      NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is not wrapped in nullable(), so a JSON null for availabilityStatus
          // fails during reading, while a missing key fails at the !! in the return.
          1 ->
              availabilityStatus =
              ProductAvailabilityStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Uses obj() without nullable(), so "availabilityStatusV2":null is rejected during
          // reading, and the object itself must also carry its own required "value".
          2 -> availabilityStatusV2 = AvailabilityStatusV2.obj().fromJson(reader, customScalarAdapters)
          3 ->
              availableQuantity =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 ->
              averageRating =
                      NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Badges rewinds inside its own object, so it needs obj(true). The nullable() wrapper
          // still lets a JSON null through as null.
          5 -> badges = Badges.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> brand = NullableStringAdapter.fromJson(reader,
          customScalarAdapters)
          7 ->
              buyNowEligible =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 ->
              canonicalUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 ->
              classType =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> catalogSellerId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          12 ->
              clickTrackingURL =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 ->
              departmentName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> discounts = Discounts.obj().nullable().fromJson(reader, customScalarAdapters)
          15 ->
              earlyAccessEvent =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> eventAttributes = EventAttributes.obj().nullable().fromJson(reader, customScalarAdapters)
          17 -> fulfillmentBadge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The array may be null, but each element is read through a plain obj(), so a null
          // inside the array fails.
          18 -> fulfillmentSummary = FulfillmentSummary.obj().list().nullable().fromJson(reader, customScalarAdapters)
          19 -> fulfillmentType = FulfillmentType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          20 -> groupMetaData = GroupMetaData.obj().nullable().fromJson(reader, customScalarAdapters)
          21 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // imageInfo uses obj() without nullable(), so a JSON null fails during reading. The
          // object's own fields are all optional.
          22 -> imageInfo = ImageInfo.obj().fromJson(reader, customScalarAdapters)
          23 -> isEarlyAccessItem = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          24 -> mediaRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // mhmdFlag uses the non-nullable BooleanAdapter, as do wfsEnabled at index 59 and the
          // nested required booleans.
          25 -> mhmdFlag = BooleanAdapter.fromJson(reader, customScalarAdapters)
          26 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> numberOfReviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          28 -> offerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          29 -> offerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // orderLimit and orderMinLimit use DoubleAdapter, so each has to be a JSON number and
          // not null. A whole number such as 3 is read as 3.0.
          30 -> orderLimit = DoubleAdapter.fromJson(reader, customScalarAdapters)
          31 -> orderMinLimit = DoubleAdapter.fromJson(reader, customScalarAdapters)
          32 -> p13nData = P13nData.obj().nullable().fromJson(reader, customScalarAdapters)
          33 -> pac = Pac.obj().nullable().fromJson(reader, customScalarAdapters)
          34 -> preOrder = PreOrder.obj().nullable().fromJson(reader, customScalarAdapters)
          35 -> priceInfo = PriceInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          36 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          37 -> promoDiscount = PromoDiscount.obj().nullable().fromJson(reader, customScalarAdapters)
          38 -> promotionMessagesV2 =
            PromotionMessagesV2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          39 -> rewards = Rewards.obj().nullable().fromJson(reader, customScalarAdapters)
          // salesUnit is the only top-level string read with the non-nullable StringAdapter apart
          // from usItemId.
          40 -> salesUnit = StringAdapter.fromJson(reader, customScalarAdapters)
          41 -> sellerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          42 -> sellerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          43 -> sellerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          44 -> socialInfo = SocialInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          45 -> returnPolicy = ReturnPolicy.obj().nullable().fromJson(reader, customScalarAdapters)
          // The enum adapter is not wrapped in nullable() here, unlike specialCtaType and
          // tertiaryActionType, which accept null.
          46 -> rxDrugScheduleType = RxDrugScheduleTypeCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          47 -> showAtc = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          48 -> showOptions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          49 -> showSubscribe = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          50 -> snapEligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          51 -> specialCtaType = SpecialCtaType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          52 -> sponsoredProduct = SponsoredProduct.obj().nullable().fromJson(reader, customScalarAdapters)
          53 -> tertiaryActionType = TertiaryActionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          54 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // usItemId must be a non-null string, and it is checked again by the !! below.
          55 -> usItemId = StringAdapter.fromJson(reader, customScalarAdapters)
          56 ->
              variantCount =
                      NullableIntAdapter.fromJson(reader, customScalarAdapters)
          57 ->
              variantCriteria =
                      VariantCriterium.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // weightIncrement must be a number, and 2.0 and 2 both read as 2.0.
          58 ->
              weightIncrement =
              DoubleAdapter.fromJson(reader, customScalarAdapters)
          59 ->
              wfsEnabled =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          60 ->
              conditionV2 =
                      ConditionV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Eleven arguments use !!: availabilityStatus, availabilityStatusV2, imageInfo, mhmdFlag,
      // orderLimit, orderMinLimit, salesUnit, rxDrugScheduleType, usItemId, weightIncrement and
      // wfsEnabled. If any of these keys is missing, a NullPointerException is thrown here, after
      // every nested object has already been read.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1(
        availabilityMessage = availabilityMessage,
        availabilityStatus = availabilityStatus!!,
        availabilityStatusV2 = availabilityStatusV2!!,
        availableQuantity = availableQuantity,
        averageRating = averageRating,
        badges = badges,
        brand = brand,
        buyNowEligible = buyNowEligible,
        canonicalUrl = canonicalUrl,
        classType = classType,
        catalogSellerId = catalogSellerId,
        category = category,
        clickTrackingURL = clickTrackingURL,
        departmentName = departmentName,
        discounts = discounts,
        earlyAccessEvent = earlyAccessEvent,
        eventAttributes = eventAttributes,
        fulfillmentBadge = fulfillmentBadge,
        fulfillmentSummary = fulfillmentSummary,
        fulfillmentType = fulfillmentType,
        groupMetaData = groupMetaData,
        id = id,
        imageInfo = imageInfo!!,
        isEarlyAccessItem = isEarlyAccessItem,
        mediaRating = mediaRating,
        mhmdFlag = mhmdFlag!!,
        name = name,
        numberOfReviews = numberOfReviews,
        offerId = offerId,
        offerType = offerType,
        orderLimit = orderLimit!!,
        orderMinLimit = orderMinLimit!!,
        p13nData = p13nData,
        pac = pac,
        preOrder = preOrder,
        priceInfo = priceInfo,
        productType = productType,
        promoDiscount = promoDiscount,
        promotionMessagesV2 = promotionMessagesV2,
        rewards = rewards,
        salesUnit = salesUnit!!,
        sellerId = sellerId,
        sellerName = sellerName,
        sellerType = sellerType,
        socialInfo = socialInfo,
        returnPolicy = returnPolicy,
        rxDrugScheduleType = rxDrugScheduleType!!,
        showAtc = showAtc,
        showOptions = showOptions,
        showSubscribe = showSubscribe,
        snapEligible = snapEligible,
        specialCtaType = specialCtaType,
        sponsoredProduct = sponsoredProduct,
        tertiaryActionType = tertiaryActionType,
        type = type,
        usItemId = usItemId!!,
        variantCount = variantCount,
        variantCriteria = variantCriteria,
        weightIncrement = weightIncrement!!,
        wfsEnabled = wfsEnabled!!,
        conditionV2 = conditionV2
      )
    }

    /**
     * Writes all 61 keys in the same order as RESPONSE_NAMES. The required fields use non-nullable
     * adapters, the optional ones write JSON null, and the caller must already have opened the
     * surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1
    ) {
      writer.name("availabilityMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityMessage)
      writer.name("availabilityStatus")
      // Writes the enum without nullable(), which matches the non-null availabilityStatus that
      // fromJson guarantees.
      ProductAvailabilityStatus_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.availabilityStatus)
      writer.name("availabilityStatusV2")
      // Writes with obj() and no nullable(), matching the non-null value that fromJson requires.
      AvailabilityStatusV2.obj().toJson(writer, customScalarAdapters,
          value.availabilityStatusV2)
      writer.name("availableQuantity")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableQuantity)
      writer.name("averageRating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
      writer.name("badges")
      // Uses obj(true) here as well, so that the fields Badges delegates are written inside their
      // own braces.
      Badges.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.badges)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("buyNowEligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.buyNowEligible)
      writer.name("canonicalUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)
      writer.name("classType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.classType)
      writer.name("catalogSellerId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.catalogSellerId)
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
      writer.name("clickTrackingURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickTrackingURL)
      writer.name("departmentName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.departmentName)
      writer.name("discounts")
      Discounts.obj().nullable().toJson(writer, customScalarAdapters, value.discounts)
      writer.name("earlyAccessEvent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.earlyAccessEvent)
      writer.name("eventAttributes")
      EventAttributes.obj().nullable().toJson(writer, customScalarAdapters,
          value.eventAttributes)
      writer.name("fulfillmentBadge")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillmentBadge)
      writer.name("fulfillmentSummary")
      // Writes each summary element as an object. The array may be null, but its elements are
      // written as non-null objects.
      FulfillmentSummary.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.fulfillmentSummary)
      writer.name("fulfillmentType")
      FulfillmentType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.fulfillmentType)
      writer.name("groupMetaData")
      GroupMetaData.obj().nullable().toJson(writer, customScalarAdapters,
          value.groupMetaData)
      writer.name("id")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.id)
      writer.name("imageInfo")
      ImageInfo.obj().toJson(writer,
          customScalarAdapters, value.imageInfo)
      writer.name("isEarlyAccessItem")
      NullableBooleanAdapter.toJson(writer,
          customScalarAdapters, value.isEarlyAccessItem)
      writer.name("mediaRating")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.mediaRating)
      writer.name("mhmdFlag")
      BooleanAdapter.toJson(writer,
          customScalarAdapters, value.mhmdFlag)
      writer.name("name")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.name)
      writer.name("numberOfReviews")
      NullableIntAdapter.toJson(writer,
          customScalarAdapters, value.numberOfReviews)
      writer.name("offerId")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.offerId)
      writer.name("offerType")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.offerType)
      writer.name("orderLimit")
      // Writes orderLimit with the non-nullable DoubleAdapter, which matches the required
      // constructor argument.
      DoubleAdapter.toJson(writer,
          customScalarAdapters, value.orderLimit)
      writer.name("orderMinLimit")
      DoubleAdapter.toJson(writer,
          customScalarAdapters, value.orderMinLimit)
      writer.name("p13nData")
      P13nData.obj().nullable().toJson(writer, customScalarAdapters,
          value.p13nData)
      writer.name("pac")
      Pac.obj().nullable().toJson(writer, customScalarAdapters, value.pac)
      writer.name("preOrder")
      PreOrder.obj().nullable().toJson(writer, customScalarAdapters, value.preOrder)
      writer.name("priceInfo")
      PriceInfo.obj().nullable().toJson(writer, customScalarAdapters, value.priceInfo)
      writer.name("productType")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.productType)
      writer.name("promoDiscount")
      PromoDiscount.obj().nullable().toJson(writer, customScalarAdapters,
          value.promoDiscount)
      writer.name("promotionMessagesV2")
      // Writes the promotion messages through the same chain that reads them, so null elements
      // stay null in the array.
      PromotionMessagesV2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.promotionMessagesV2)
      writer.name("rewards")
      Rewards.obj().nullable().toJson(writer, customScalarAdapters, value.rewards)
      writer.name("salesUnit")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.salesUnit)
      writer.name("sellerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sellerId)
      writer.name("sellerName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sellerName)
      writer.name("sellerType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sellerType)
      writer.name("socialInfo")
      SocialInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.socialInfo)
      writer.name("returnPolicy")
      ReturnPolicy.obj().nullable().toJson(writer, customScalarAdapters,
          value.returnPolicy)
      writer.name("rxDrugScheduleType")
      RxDrugScheduleTypeCode_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.rxDrugScheduleType)
      writer.name("showAtc")
      NullableBooleanAdapter.toJson(writer,
          customScalarAdapters, value.showAtc)
      writer.name("showOptions")
      NullableBooleanAdapter.toJson(writer,
          customScalarAdapters, value.showOptions)
      writer.name("showSubscribe")
      NullableBooleanAdapter.toJson(writer,
          customScalarAdapters, value.showSubscribe)
      writer.name("snapEligible")
      NullableBooleanAdapter.toJson(writer,
          customScalarAdapters, value.snapEligible)
      writer.name("specialCtaType")
      SpecialCtaType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.specialCtaType)
      writer.name("sponsoredProduct")
      SponsoredProduct.obj().nullable().toJson(writer, customScalarAdapters,
          value.sponsoredProduct)
      writer.name("tertiaryActionType")
      TertiaryActionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.tertiaryActionType)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("usItemId")
      // Writes usItemId as a non-null string, which matches the !! check applied when it is read.
      StringAdapter.toJson(writer,
          customScalarAdapters, value.usItemId)
      writer.name("variantCount")
      NullableIntAdapter.toJson(writer,
          customScalarAdapters, value.variantCount)
      writer.name("variantCriteria")
      VariantCriterium.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.variantCriteria)
      writer.name("weightIncrement")
      DoubleAdapter.toJson(writer,
          customScalarAdapters, value.weightIncrement)
      writer.name("wfsEnabled")
      BooleanAdapter.toJson(writer,
          customScalarAdapters, value.wfsEnabled)
      writer.name("conditionV2")
      // conditionV2 may be null at this level even though its own four fields are required, so
      // only the object as a whole is optional.
      ConditionV2.obj().nullable().toJson(writer, customScalarAdapters, value.conditionV2)
    }
  }

  /**
   * Decodes a single optional returnable flag, and reads {} as ReturnPolicy(null).
   */
  object ReturnPolicy : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ReturnPolicy> {
    val RESPONSE_NAMES: List<String> = listOf(
        "returnable"
    )

    /**
     * A JSON null and a missing "returnable" key both leave returnable null, and other keys are
     * skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ReturnPolicy {
      var returnable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> returnable =
                  NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ReturnPolicy(
        returnable = returnable
      )
    }

    /**
     * Always writes "returnable", using JSON null when the flag is empty.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.ReturnPolicy
    ) {
      writer.name("returnable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.returnable)
    }
  }

  /**
   * Decodes four optional strings for a sponsored product. None of them is parsed or checked here.
   */
  object SponsoredProduct : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SponsoredProduct> {
    val RESPONSE_NAMES: List<String> = listOf(
        "clickBeacon",
        "viewBeacon",
        "spQs",
        "spTags"
    )

    /**
     * Each of the four keys is read with NullableStringAdapter, and {} gives a SponsoredProduct
     * whose fields are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SponsoredProduct {
      var clickBeacon: String? = null
      var viewBeacon: String? = null
      var spQs: String? = null
      var spTags: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              clickBeacon =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              viewBeacon =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              spQs =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              spTags =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SponsoredProduct(
        clickBeacon = clickBeacon,
        viewBeacon = viewBeacon,
        spQs = spQs,
        spTags = spTags
      )
    }

    /**
     * Writes the four keys in the same order as RESPONSE_NAMES, with JSON null for empty values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductV1.SponsoredProduct
    ) {
      writer.name("clickBeacon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickBeacon)
      writer.name("viewBeacon")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewBeacon)
      writer.name("spQs")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.spQs)
      writer.name("spTags")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.spTags)
    }
  }
}
