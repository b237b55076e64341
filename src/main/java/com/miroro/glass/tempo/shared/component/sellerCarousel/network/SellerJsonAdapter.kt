/*
 * Moshi adapter that reads a seller JSON object into Seller and writes it back. Nested imageInfo
 * and p13nData objects are delegated to adapters that Moshi resolves in the constructor, so their
 * own key handling lives in those adapters. Unknown keys are skipped on read, and toJson writes
 * the five names in the order shown below.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SellerJsonAdapter(moshi: Moshi) : JsonAdapter<Seller>() {
  /**
   * Indices 0 to 4 here map to the when branches in fromJson; adding a key means adding a branch
   * with the next index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageInfo", "name", "p13nData",
      "athAsset")

  /**
   * One string adapter serves id, name and athAsset.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nullableSellerImageInfoAdapter: JsonAdapter<SellerImageInfo?> =
      moshi.adapter<SellerImageInfo?>(SellerImageInfo::class.java, emptySet(), "imageInfo")

  private val nullableP13NDataAdapter: JsonAdapter<P13NData?> = moshi.adapter<P13NData?>(P13NData::class.java,
      emptySet(), "p13nData")

  /**
   * 28 is exact: 21 for the prefix and its bracket, 6 for Seller, 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Seller").append(')') }

  public override fun fromJson(reader: JsonReader): Seller {
    // Absent keys leave these null, which matches the constructor defaults of Seller.
    var id: String? = null
    var imageInfo: SellerImageInfo? = null
    var name: String? = null
    var p13nData: P13NData? = null
    var athAsset: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> imageInfo = nullableSellerImageInfoAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> p13nData = nullableP13NDataAdapter.fromJson(reader)
        4 -> athAsset = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Seller(
        id = id,
        imageInfo = imageInfo,
        name = name,
        p13nData = p13nData,
        athAsset = athAsset
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Seller?) {
    // Null input throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("imageInfo")
    nullableSellerImageInfoAdapter.toJson(writer, value_.imageInfo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("p13nData")
    nullableP13NDataAdapter.toJson(writer, value_.p13nData)
    writer.name("athAsset")
    nullableStringAdapter.toJson(writer, value_.athAsset)
    writer.endObject()
  }
}
