/*
 * Maps SellerOrderPrintPackingSlipResponse to and from a JSON object with a single filepath key.
 * fromJson walks the object's keys against the options table and hands a matching value to the
 * nullable String adapter. It discards any other key, so extra server fields do not break parsing.
 */
package com.miroro.glass.seller.orders.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SellerOrderPrintPackingSlipResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SellerOrderPrintPackingSlipResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filepath")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filepath")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SellerOrderPrintPackingSlipResponse").append(')') }

  override fun fromJson(reader: JsonReader): SellerOrderPrintPackingSlipResponse {
    var filepath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the last occurrence wins, because each match overwrites the local.
        0 -> filepath = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader sits after this object for any enclosing
    // adapter.
    reader.endObject()
    return SellerOrderPrintPackingSlipResponse(
        filepath = filepath,
    )
  }

  override fun toJson(writer: JsonWriter, value: SellerOrderPrintPackingSlipResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filepath")
    nullableStringAdapter.toJson(writer, value.filepath)
    writer.endObject()
  }
}
