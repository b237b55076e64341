/*
 * Reads and writes ShipmentListHeaders as a JSON object with the single key "totalCount", through
 * a nullable Int adapter taken from the given Moshi. The field is optional, so fromJson never
 * fails when the key is missing or null; totalCount then stays null. Any other keys are skipped,
 * and the object is built only after endObject.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [ShipmentListHeaders].
 */
public class ShipmentListHeadersJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentListHeaders>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount")

  /**
   * Int::class.javaObjectType is the boxed java.lang.Integer type, so this adapter is typed as
   * Int? and lets null pass in both directions.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(ShipmentListHeaders)") }

  override fun fromJson(reader: JsonReader): ShipmentListHeaders {
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated "totalCount" key overwrites the earlier value. A JSON null leaves totalCount
        // null without an error.
        0 -> totalCount = integerAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ShipmentListHeaders(
        totalCount = totalCount
    )
  }

  override fun toJson(writer: JsonWriter, value: ShipmentListHeaders?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    // value.totalCount may be null and is passed to the adapter unchanged.
    integerAdapter.toJson(writer, value.totalCount)
    writer.endObject()
  }
}
