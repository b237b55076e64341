/*
 * Reads and writes the add-item count-status reply as a JSON object whose only known key is
 * payload, passing the nested value to the Moshi adapter for CountStatusPayload. fromJson scans
 * the keys once, keeps the last payload seen, and fails if that value is null or absent; toJson
 * writes exactly that one key.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SellerItemAddItemCountStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellerItemAddItemCountStatusResponse>() {
  /**
   * Matching by index lets selectName return 0 for payload and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val payloadAdapter: JsonAdapter<CountStatusPayload> =
      moshi.adapter(CountStatusPayload::class.java, emptySet(), "payload")

  override fun toString(): String = "GeneratedJsonAdapter(SellerItemAddItemCountStatusResponse)"

  override fun fromJson(reader: JsonReader): SellerItemAddItemCountStatusResponse {
    var payload: CountStatusPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the unknown name and its value keeps the reader on the next key, so
          // extra fields in the reply are tolerated.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          payload =
              payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload",
                  reader)
        }
      }
    }
    reader.endObject()
    return SellerItemAddItemCountStatusResponse(
        payload ?: throw Util.missingProperty("payload", "payload", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SellerItemAddItemCountStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
