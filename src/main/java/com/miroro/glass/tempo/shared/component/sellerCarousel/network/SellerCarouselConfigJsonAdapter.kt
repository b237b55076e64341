/*
 * Moshi adapter that turns a JSON object into SellerCarouselConfig and back. Child adapters are
 * resolved once in the constructor and shared by every fromJson and toJson call. fromJson gathers
 * fields into locals and builds the data class at the end, while toJson writes all six names in a
 * fixed order.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.miroro.glass.tempo.shared.model.support.CallToAction

public class SellerCarouselConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellerCarouselConfig>() {
  /**
   * The order here sets the indices selectName returns, so 0 is sellerTitle and 5 is athModule; it
   * must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sellerTitle", "subTitle",
      "sellerCarouselViewAll", "totalCount", "sellers", "athModule")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
      moshi.adapter<CallToAction?>(CallToAction::class.java, emptySet(), "sellerCarouselViewAll")

  /**
   * The parameterized List<Seller> type makes Moshi supply a list adapter that reads each element
   * with the adapter it resolves for Seller.
   */
  private val nullableListOfSellerAdapter: JsonAdapter<List<Seller>?> =
      moshi.adapter<List<Seller>?>(Types.newParameterizedType(List::class.java, Seller::class.java),
      emptySet(), "sellers")

  /**
   * 42 is exact: 21 characters for the prefix and its bracket, 20 for the class name, 1 for the
   * closing bracket.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SellerCarouselConfig").append(')') }

  public override fun fromJson(reader: JsonReader): SellerCarouselConfig {
    // Locals start null, so a missing key leaves its property null; a repeated key overwrites the
    // earlier one, so the last occurrence wins.
    var title: String? = null
    var subTitle: String? = null
    var sellerCarouselViewAll: CallToAction? = null
    var totalCount: String? = null
    var sellers: List<Seller>? = null
    var athModule: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> subTitle = nullableStringAdapter.fromJson(reader)
        2 -> sellerCarouselViewAll = nullableCallToActionAdapter.fromJson(reader)
        3 -> totalCount = nullableStringAdapter.fromJson(reader)
        4 -> sellers = nullableListOfSellerAdapter.fromJson(reader)
        5 -> athModule = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerCarouselConfig(
        title = title,
        subTitle = subTitle,
        sellerCarouselViewAll = sellerCarouselViewAll,
        totalCount = totalCount,
        sellers = sellers,
        athModule = athModule
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SellerCarouselConfig?) {
    if (value_ == null) {
      // Null configs are rejected; a caller that needs nullable values must use the nullSafe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The title property goes out under sellerTitle, the same key fromJson reads back into title.
    writer.name("sellerTitle")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value_.subTitle)
    writer.name("sellerCarouselViewAll")
    nullableCallToActionAdapter.toJson(writer, value_.sellerCarouselViewAll)
    writer.name("totalCount")
    nullableStringAdapter.toJson(writer, value_.totalCount)
    writer.name("sellers")
    nullableListOfSellerAdapter.toJson(writer, value_.sellers)
    writer.name("athModule")
    nullableStringAdapter.toJson(writer, value_.athModule)
    writer.endObject()
  }
}
