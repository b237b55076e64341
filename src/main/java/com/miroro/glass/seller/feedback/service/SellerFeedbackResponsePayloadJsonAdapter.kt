/*
 * Converts SellerFeedbackResponsePayload to and from a JSON object with a single string field, id,
 * and hands the string itself to a String adapter obtained from Moshi. fromJson reads the object
 * name by name and skips unknown names, then builds the payload only once the object has closed.
 * toJson writes only id and rejects a null payload.
 */
package com.miroro.glass.seller.feedback.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link SellerFeedbackResponsePayload}.
 */
class SellerFeedbackResponsePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SellerFeedbackResponsePayload>() {
  /**
   * Index 0 in selectName matches "id", and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): SellerFeedbackResponsePayload {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws at once instead of being stored.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when the object closed without an id key. If id appears twice, the last value wins,
    // because each match overwrites the local.
    return SellerFeedbackResponsePayload(id ?: throw Util.missingProperty("id", "id", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SellerFeedbackResponsePayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString (51) {
        append("GeneratedJsonAdapter(").append("SellerFeedbackResponsePayload").append(')')
      }
  }
}
