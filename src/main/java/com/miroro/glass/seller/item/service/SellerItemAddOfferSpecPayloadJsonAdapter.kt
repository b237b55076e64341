/*
 * Converts the add-offer payload to and from JSON, handing the nested spec object to the
 * SellerItemAddOfferSpec adapter obtained from Moshi. fromJson loops over the object's keys, skips
 * any name other than spec, and throws if spec is null or never appears; toJson writes only the
 * spec key.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SellerItemAddOfferSpecPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellerItemAddOfferSpecPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("spec")

  private val specAdapter: JsonAdapter<SellerItemAddOfferSpec> =
      moshi.adapter(SellerItemAddOfferSpec::class.java, emptySet(), "spec")

  override fun toString(): String = "GeneratedJsonAdapter(SellerItemAddOfferSpecPayload)"

  override fun fromJson(reader: JsonReader): SellerItemAddOfferSpecPayload {
    var spec: SellerItemAddOfferSpec? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          spec = specAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spec", "spec", reader)
        }
      }
    }
    reader.endObject()
    return SellerItemAddOfferSpecPayload(
        spec ?: throw Util.missingProperty("spec", "spec", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SellerItemAddOfferSpecPayload?) {
    // Null values are rejected here; callers that need to write null must use the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("spec")
    specAdapter.toJson(writer, value_.spec)
    writer.endObject()
  }
}
