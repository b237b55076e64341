/*
 * Converts FlowerItemAttributes to and from a JSON object with a single deliveryDate string.
 * fromJson matches keys against a prebuilt options table, skips unknown keys, and fails when
 * deliveryDate is null or absent. toJson writes that one field and rejects a null value.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FlowerItemAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlowerItemAttributes>() {
  /**
   * The position of each name here is the index that selectName returns, so index 0 in the when
   * below means deliveryDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryDate")

  override fun toString(): String = "GeneratedJsonAdapter(${"FlowerItemAttributes"})"

  override fun fromJson(reader: JsonReader): FlowerItemAttributes {
    var deliveryDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index from options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> deliveryDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deliveryDate",
            "deliveryDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null has already thrown unexpectedNull above, so reaching the throw here means
    // the key never appeared.
    return FlowerItemAttributes(
        deliveryDate = deliveryDate ?: throw missingProperty("deliveryDate", "deliveryDate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlowerItemAttributes?) {
    // A null value is rejected; callers that need null support must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryDate")
    stringAdapter.toJson(writer, value_.deliveryDate)
    writer.endObject()
  }
}
