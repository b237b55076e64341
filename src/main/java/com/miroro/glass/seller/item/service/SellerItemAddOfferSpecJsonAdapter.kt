/*
 * Converts the offer spec to and from a JSON object whose single attributes key holds a map from
 * string keys to Attribute values. The map adapter is built once from a parameterized Map<String,
 * Attribute> type, so Moshi can resolve both the key and value types. Reading ignores unknown
 * keys, keeps the last attributes value if the key repeats, and rejects a null or missing map;
 * writing always emits the attributes key.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SellerItemAddOfferSpecJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellerItemAddOfferSpec>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<Map<String, Attribute>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Attribute::class.java), emptySet(),
          "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(SellerItemAddOfferSpec)"

  override fun fromJson(reader: JsonReader): SellerItemAddOfferSpec {
    var attributes: Map<String, Attribute>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          attributes =
              attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
                  "attributes", reader)
        }
      }
    }
    reader.endObject()
    // An empty JSON object {} reaches this point with attributes still null and throws.
    return SellerItemAddOfferSpec(
        attributes ?: throw Util.missingProperty("attributes", "attributes", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SellerItemAddOfferSpec?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
