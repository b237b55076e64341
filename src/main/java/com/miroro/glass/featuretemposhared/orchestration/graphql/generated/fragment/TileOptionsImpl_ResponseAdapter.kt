/*
 * Converts the TileOptions fragment between Apollo's streaming JSON and the TileOptions data
 * class. RESPONSE_NAMES fixes an index for each key, and fromJson uses that index to pick which
 * local variable receives the next value. Once the keys run out, fromJson builds the object from
 * those variables. toJson writes the same keys in the same order, so the data flows through the
 * same fifteen slots in both directions. Adding or renaming a field means editing the list, the
 * when branches, the constructor call and toJson together.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonBooleanString
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoCommonBooleanString_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter

/**
 * Wrapper object that holds the one TileOptions adapter, used as
 * TileOptionsImpl_ResponseAdapter.TileOptions.
 */
object TileOptionsImpl_ResponseAdapter {
  /**
   * Stateless singleton; RESPONSE_NAMES is its only field and is never changed, so one instance
   * serves every read and write.
   */
  object TileOptions : Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptions> {
    /**
     * The position of each name is the number returned by selectName and matched in fromJson's
     * when, so reordering this list without renumbering those branches would put values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "addToCart",
      "averageRatings",
      "displayAveragePriceCondition",
      "displayPricePerUnit",
      "displayStandardPrice",
      "displayWasPrice",
      "fulfillmentBadging",
      "mediaRatings",
      "productFlags",
      "productLabels",
      "productPrice",
      "productTitle",
      "productTitleLineCount",
      "hideSimilarText",
      "seeSimilarText"
    )

    /**
     * Reads the fields of an object that the caller has already opened; this method makes no
     * beginObject or endObject call of its own.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptions {
      // Every slot starts as null, so a key that never appears in the JSON leaves its property
      // null in the result.
      var addToCart: TempoCommonBooleanString? = null
      var averageRatings: TempoCommonBooleanString? = null
      var displayAveragePriceCondition: TempoCommonBooleanString? = null
      var displayPricePerUnit: TempoCommonBooleanString? = null
      var displayStandardPrice: TempoCommonBooleanString? = null
      var displayWasPrice: TempoCommonBooleanString? = null
      var fulfillmentBadging: TempoCommonBooleanString? = null
      var mediaRatings: TempoCommonBooleanString? = null
      var productFlags: TempoCommonBooleanString? = null
      var productLabels: TempoCommonBooleanString? = null
      var productPrice: TempoCommonBooleanString? = null
      var productTitle: TempoCommonBooleanString? = null
      var productTitleLineCount: TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount? = null
      var hideSimilarText: String? = null
      var seeSimilarText: String? = null
      // Loops once per recognised key. If a key appears twice, the later value overwrites the
      // earlier one.
      while (true) {
        // Example: for {"productTitle": …, "seeSimilarText": "x"}, selectName returns 11, then 14,
        // then a value outside 0..14 once no names remain. The else branch then leaves the loop
        // with the other thirteen slots still null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper lets a JSON null through as Kotlin null instead of handing it
          // to the enum-style adapter.
          0 -> addToCart =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> averageRatings =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> displayAveragePriceCondition =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> displayPricePerUnit =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> displayStandardPrice =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> displayWasPrice =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          6 -> fulfillmentBadging =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          7 -> mediaRatings =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          8 -> productFlags =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          9 -> productLabels =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          10 -> productPrice =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          11 -> productTitle =
              TempoCommonBooleanString_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // This field uses its own type adapter, not the boolean-string one shared by indices 0
          // to 11.
          12 -> productTitleLineCount =
              TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The two text fields are plain nullable strings and need no custom adapter.
          13 -> hideSimilarText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> seeSimilarText =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments tie each local variable to its property, so this call does not depend on
      // the constructor's parameter order.
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptions(addToCart = addToCart, averageRatings = averageRatings, displayAveragePriceCondition = displayAveragePriceCondition, displayPricePerUnit = displayPricePerUnit, displayStandardPrice = displayStandardPrice, displayWasPrice = displayWasPrice, fulfillmentBadging = fulfillmentBadging, mediaRatings = mediaRatings, productFlags = productFlags, productLabels = productLabels, productPrice = productPrice, productTitle = productTitle, productTitleLineCount = productTitleLineCount, hideSimilarText = hideSimilarText, seeSimilarText = seeSimilarText)
    }

    /**
     * Writes the fields of an object that the caller opens and closes; this method emits only name
     * and value pairs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.TileOptions,
    ) {
      // All fifteen names are written on every call, even when the value is null, so the output
      // always has the full key set in RESPONSE_NAMES order.
      writer.name("addToCart")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.addToCart)
      writer.name("averageRatings")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.averageRatings)
      writer.name("displayAveragePriceCondition")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayAveragePriceCondition)
      writer.name("displayPricePerUnit")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayPricePerUnit)
      writer.name("displayStandardPrice")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayStandardPrice)
      writer.name("displayWasPrice")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.displayWasPrice)
      writer.name("fulfillmentBadging")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.fulfillmentBadging)
      writer.name("mediaRatings")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mediaRatings)
      writer.name("productFlags")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productFlags)
      writer.name("productLabels")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productLabels)
      writer.name("productPrice")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productPrice)
      writer.name("productTitle")
      TempoCommonBooleanString_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productTitle)
      writer.name("productTitleLineCount")
      // Must use the same adapter as index 12 in fromJson so that a written value can be read back
      // unchanged.
      TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.productTitleLineCount)
      writer.name("hideSimilarText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hideSimilarText)
      writer.name("seeSimilarText")
      // Last key; it is matched by index 14 when read back.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.seeSimilarText)
    }
  }
}
