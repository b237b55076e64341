/*
 * Converts a JSON object holding a required "feedId" string to SellerItemSubmitOfferPayload and
 * back. fromJson ignores every other name, rejects an explicit null as soon as it is read, and
 * rejects an absent feedId after the object closes. toJson throws for a null value and writes only
 * feedId.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SellerItemSubmitOfferPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerItemSubmitOfferPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feedId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "feedId")

  override fun fromJson(reader: JsonReader): SellerItemSubmitOfferPayload {
    var feedId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "feedId" appears twice, the later value wins, since each read overwrites the local.
        0 -> feedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedId", "feedId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerItemSubmitOfferPayload(
        feedId = feedId ?: throw Util.missingProperty("feedId", "feedId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SellerItemSubmitOfferPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedId")
    stringAdapter.toJson(writer, value_.feedId)
    writer.endObject()
  }

  /**
   * 50 is the result's exact length: 21 prefix characters, 28 for the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SellerItemSubmitOfferPayload").append(')') }
}
