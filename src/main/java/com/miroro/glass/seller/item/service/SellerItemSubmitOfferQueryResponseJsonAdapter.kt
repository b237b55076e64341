/*
 * Maps SellerItemSubmitOfferQueryResponse to and from a JSON object whose only required member is
 * "payload", and hands that value to the SellerItemSubmitOfferPayload adapter obtained from moshi.
 * Names other than "payload" are skipped along with their values, nested objects included, so
 * extra response fields do not stop parsing.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SellerItemSubmitOfferQueryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerItemSubmitOfferQueryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val payloadAdapter: JsonAdapter<SellerItemSubmitOfferPayload> =
      moshi.adapter(SellerItemSubmitOfferPayload::class.java, emptySet(), "payload")

  override fun fromJson(reader: JsonReader): SellerItemSubmitOfferQueryResponse {
    var payload: SellerItemSubmitOfferPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null nested payload throws here and an absent one throws after endObject, so the
        // constructor never receives null.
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
    return SellerItemSubmitOfferQueryResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SellerItemSubmitOfferQueryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * 56 matches the string's length: 21 + 34 + 1.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SellerItemSubmitOfferQueryResponse").append(')') }
}
