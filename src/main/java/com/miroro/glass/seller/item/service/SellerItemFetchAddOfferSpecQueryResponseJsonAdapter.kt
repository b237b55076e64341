/*
 * Maps the fetch-add-offer-spec query reply to and from a JSON object with one required payload
 * key. The payload value is parsed by the SellerItemAddOfferSpecPayload adapter, which in turn
 * reads spec and then its attributes map, so a missing field at any of these levels stops the
 * whole read.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SellerItemFetchAddOfferSpecQueryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellerItemFetchAddOfferSpecQueryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val payloadAdapter: JsonAdapter<SellerItemAddOfferSpecPayload> =
      moshi.adapter(SellerItemAddOfferSpecPayload::class.java, emptySet(), "payload")

  override fun toString(): String = "GeneratedJsonAdapter(SellerItemFetchAddOfferSpecQueryResponse)"

  override fun fromJson(reader: JsonReader): SellerItemFetchAddOfferSpecQueryResponse {
    var payload: SellerItemAddOfferSpecPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If payload appears twice, the later value overwrites the earlier one; a JSON null
          // throws at once.
          payload =
              payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload",
                  reader)
        }
      }
    }
    reader.endObject()
    // Checking after endObject reports a payload key that never appeared as a missing property.
    return SellerItemFetchAddOfferSpecQueryResponse(
        payload ?: throw Util.missingProperty("payload", "payload", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SellerItemFetchAddOfferSpecQueryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
