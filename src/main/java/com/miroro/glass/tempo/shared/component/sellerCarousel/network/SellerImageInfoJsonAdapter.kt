/*
 * Moshi adapter for SellerImageInfo that follows the same read and write pattern as the other
 * seller adapters: one known key, thumbnailUrl, with every other key skipped.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SellerImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SellerImageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "thumbnailUrl")

  /**
   * 37 is exact: 21 for the prefix and its bracket, 15 for the class name, 1 for the closing
   * bracket.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SellerImageInfo").append(')') }

  public override fun fromJson(reader: JsonReader): SellerImageInfo {
    // This stays null when the object lacks thumbnailUrl, so an empty object gives
    // SellerImageInfo(thumbnailUrl = null).
    var thumbnailUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerImageInfo(
        thumbnailUrl = thumbnailUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SellerImageInfo?) {
    // A null value throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.endObject()
  }
}
