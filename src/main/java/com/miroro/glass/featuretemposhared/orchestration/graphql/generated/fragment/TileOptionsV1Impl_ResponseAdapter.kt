/*
 * Converts the TileOptionsV1 fragment between its JSON response form and the Kotlin data class,
 * one field at a time. fromJson reads names from a JSON object the caller has already opened and
 * matches each name to its position in RESPONSE_NAMES. It decodes the value with the adapter for
 * that field's type into a local variable, and once the loop ends it passes all 27 locals to the
 * constructor. toJson walks the same fields in the same order, writing each name and then its
 * value, null included. The list position, the branch number in fromJson and the local variable
 * must stay in step, so adding or moving a field means changing all three together.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoCommonBooleanString_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter

/**
 * Holds the adapter as a nested object, so callers reach it as
 * TileOptionsV1Impl_ResponseAdapter.TileOptionsV1; it keeps no mutable state, so one instance
 * serves every call.
 */
object TileOptionsV1Impl_ResponseAdapter {
  /**
   * The fragment type is written with its full package path because this nested object has the
   * same simple name, TileOptionsV1.
   */
  object TileOptionsV1 : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptionsV1> {
    /**
     * The position in this list is the key fromJson switches on: for example
     * "productTitleLineCount" sits at index 20 and "walmartCash" at 26, which match branches 20
     * and 26 below. Entries must be spelled exactly as the response sends them; a misspelled entry
     * is never matched, so its field stays null.
     */
    val RESPONSE_NAMES: List<String> = listOf("addToCart", "addToCartButtonStyle",
        "addToRegistry", "averageRatings", "brandTitle", "displayAveragePriceCondition",
        "displayPricePerUnit", "displaySocialHandle", "displayStandardPrice", "displayVariant",
        "displayWasPrice", "fulfillmentBadging", "lowStockBadge", "mediaRatings", "priceOptions",
        "productEBTEligible", "productFlags", "productLabels", "productPrice", "productTitle",
        "productTitleLineCount", "commonTileProductTitleLineCount", "hideSimilarText",
        "seeSimilarText", "shippingCosts", "displayYouSaveBadge", "walmartCash")

    /**
     * Never calls beginObject or endObject, so the reader must already be inside the fragment's
     * object and the caller closes it. A field that never appears keeps its initial null. A name
     * seen twice is decoded twice and the later value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptionsV1 {
      // Every local starts as null, so a response that sends only some of the fields still builds
      // a complete object.
      var addToCart: TempoCommonBooleanString? = null
      var addToCartButtonStyle: String? = null
      var addToRegistry: TempoCommonBooleanString? = null
      var averageRatings: TempoCommonBooleanString? = null
      var brandTitle: TempoCommonBooleanString? = null
      var displayAveragePriceCondition: TempoCommonBooleanString? = null
      var displayPricePerUnit: TempoCommonBooleanString? = null
      var displaySocialHandle: TempoCommonBooleanString? = null
      var displayStandardPrice: TempoCommonBooleanString? = null
      var displayVariant: TempoCommonBooleanString? = null
      var displayWasPrice: TempoCommonBooleanString? = null
      var fulfillmentBadging: TempoCommonBooleanString? = null
      var lowStockBadge: TempoCommonBooleanString? = null
      var mediaRatings: TempoCommonBooleanString? = null
      var priceOptions: TempoCommonBooleanString? = null
      var productEBTEligible: TempoCommonBooleanString? = null
      var productFlags: TempoCommonBooleanString? = null
      var productLabels: TempoCommonBooleanString? = null
      var productPrice: TempoCommonBooleanString? = null
      var productTitle: TempoCommonBooleanString? = null
      // This field and the next one use two separate line-count types, each with its own adapter;
      // swapping the adapters in either method would decode or write the wrong type.
      var productTitleLineCount: TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount? = null
      var commonTileProductTitleLineCount: CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount? = null
      var hideSimilarText: String? = null
      var seeSimilarText: String? = null
      var shippingCosts: TempoCommonBooleanString? = null
      var displayYouSaveBadge: TempoCommonBooleanString? = null
      var walmartCash: TempoCommonBooleanString? = null

      // Runs until selectName returns a value with no branch below, anything outside 0..26; the
      // else branch then breaks, which is the only way out of the loop.
      while (true) {
        // selectName reads the next name and gives its index in RESPONSE_NAMES, so each branch
        // number stands for exactly one list entry.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps the type adapter so that a JSON null gives null instead of being
          // passed to the inner adapter.
          0 -> addToCart = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The three plain-text fields, this one plus hideSimilarText and seeSimilarText, use
          // NullableStringAdapter directly, which already accepts null.
          1 -> addToCartButtonStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addToRegistry = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> averageRatings = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> brandTitle = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> displayAveragePriceCondition = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> displayPricePerUnit = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> displaySocialHandle = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> displayStandardPrice = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> displayVariant = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          10 -> displayWasPrice = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          11 -> fulfillmentBadging = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          12 -> lowStockBadge = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          13 -> mediaRatings = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          14 -> priceOptions = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          15 -> productEBTEligible = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          16 -> productFlags = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          17 -> productLabels = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          18 -> productPrice = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          19 -> productTitle = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          20 -> productTitleLineCount = TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          21 -> commonTileProductTitleLineCount = CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          22 -> hideSimilarText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> seeSimilarText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> shippingCosts = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          25 -> displayYouSaveBadge = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // walmartCash is the last entry, at index 26. If a name is appended to RESPONSE_NAMES
          // without a matching branch 27 here, its index falls to else and ends the loop early,
          // leaving the fields after it unread.
          26 -> walmartCash = TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Uses named arguments, so the order here does not have to match the order of the
      // constructor's parameters.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptionsV1(
          addToCart = addToCart,
          addToCartButtonStyle = addToCartButtonStyle,
          addToRegistry = addToRegistry,
          averageRatings = averageRatings,
          brandTitle = brandTitle,
          displayAveragePriceCondition = displayAveragePriceCondition,
          displayPricePerUnit = displayPricePerUnit,
          displaySocialHandle = displaySocialHandle,
          displayStandardPrice = displayStandardPrice,
          displayVariant = displayVariant,
          displayWasPrice = displayWasPrice,
          fulfillmentBadging = fulfillmentBadging,
          lowStockBadge = lowStockBadge,
          mediaRatings = mediaRatings,
          priceOptions = priceOptions,
          productEBTEligible = productEBTEligible,
          productFlags = productFlags,
          productLabels = productLabels,
          productPrice = productPrice,
          productTitle = productTitle,
          productTitleLineCount = productTitleLineCount,
          commonTileProductTitleLineCount = commonTileProductTitleLineCount,
          hideSimilarText = hideSimilarText,
          seeSimilarText = seeSimilarText,
          shippingCosts = shippingCosts,
          displayYouSaveBadge = displayYouSaveBadge,
          walmartCash = walmartCash
      )
    }

    /**
     * Like fromJson, writes only the fields and no object braces, so the caller must open and
     * close the surrounding object. Every name is written, and a null value comes out as an
     * explicit JSON null rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptionsV1,
    ) {
      // Each value call must directly follow its name call; if one side is dropped or moved, the
      // writer gets two names in a row or a value with no name.
      writer.name("addToCart")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.addToCart)
      writer.name("addToCartButtonStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addToCartButtonStyle)
      writer.name("addToRegistry")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.addToRegistry)
      writer.name("averageRatings")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.averageRatings)
      writer.name("brandTitle")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.brandTitle)
      writer.name("displayAveragePriceCondition")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayAveragePriceCondition)
      writer.name("displayPricePerUnit")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayPricePerUnit)
      writer.name("displaySocialHandle")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displaySocialHandle)
      writer.name("displayStandardPrice")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayStandardPrice)
      writer.name("displayVariant")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayVariant)
      writer.name("displayWasPrice")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayWasPrice)
      writer.name("fulfillmentBadging")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.fulfillmentBadging)
      writer.name("lowStockBadge")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.lowStockBadge)
      writer.name("mediaRatings")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mediaRatings)
      writer.name("priceOptions")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.priceOptions)
      writer.name("productEBTEligible")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productEBTEligible)
      writer.name("productFlags")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productFlags)
      writer.name("productLabels")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productLabels)
      writer.name("productPrice")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productPrice)
      writer.name("productTitle")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productTitle)
      writer.name("productTitleLineCount")
      // Uses the same two distinct line-count adapters as fromJson, so a value read by one method
      // is written back with the same type.
      TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productTitleLineCount)
      writer.name("commonTileProductTitleLineCount")
      CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.commonTileProductTitleLineCount)
      writer.name("hideSimilarText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hideSimilarText)
      writer.name("seeSimilarText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.seeSimilarText)
      writer.name("shippingCosts")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.shippingCosts)
      writer.name("displayYouSaveBadge")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayYouSaveBadge)
      writer.name("walmartCash")
      // Writing ends with walmartCash, following RESPONSE_NAMES order, so toJson output lists the
      // fields in the list's order; fromJson matches by name and does not depend on that order.
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.walmartCash)
    }
  }
}
