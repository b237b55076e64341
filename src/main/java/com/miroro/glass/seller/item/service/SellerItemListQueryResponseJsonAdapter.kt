/*
 * Reads and writes SellerItemListQueryResponse as a JSON object with one required "payload"
 * member, and hands that member's value to the Payload adapter obtained from moshi. Presence is
 * checked after the loop with a plain null test instead of a bit mask, since the field has no
 * fallback.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SellerItemListQueryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerItemListQueryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java, emptySet(),
      "payload")

  override fun fromJson(reader: JsonReader): SellerItemListQueryResponse {
    var payload: Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, so payload can only be null after the loop when
        // the name never appeared.
        0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerItemListQueryResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SellerItemListQueryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SellerItemListQueryResponse").append(')') }
}
