/*
 * Converts SubmitAnswerRequest to and from JSON with Moshi, handing each property to a per-type
 * adapter taken from the Moshi instance. fromJson collects values in locals as keys arrive in any
 * order, skipping unknown keys, and builds the object only after the closing brace. answers is the
 * one required property, so a missing key or a JSON null fails, while the other three may be
 * absent or null.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat

class SubmitAnswerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitAnswerRequest>() {

  val options = JsonReader.Options.of(
      "sessionID", "answers", "identityPayload", "meta")

  val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sessionID")

  /**
   * Types.newParameterizedType keeps String as the element type, so the adapter decodes a
   * List<String> rather than a raw list.
   */
  val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "answers")

  val nullableIdentityPayloadAdapter: JsonAdapter<IdentityPayload?> =
      moshi.adapter(IdentityPayload::class.java, emptySet(), "identityPayload")

  val nullableMetaDataAdapter: JsonAdapter<MetaData?> =
      moshi.adapter(MetaData::class.java, emptySet(), "meta")

  override fun toString(): String = StringFormat.build(41, "GeneratedJsonAdapter(SubmitAnswerRequest)")

  override fun fromJson(reader: JsonReader): SubmitAnswerRequest {
    var sessionID: String? = null
    var answers: List<String>? = null
    var identityPayload: IdentityPayload? = null
    var meta: MetaData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unmatched name stays unconsumed by selectName, so it is skipped explicitly before
          // its value is.
          reader.skipName()
          reader.skipValue()
        }

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> sessionID = nullableStringAdapter.fromJson(reader)

        1 -> answers = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "answers", "answers", reader
        )

        2 -> identityPayload = nullableIdentityPayloadAdapter.fromJson(reader)

        3 -> meta = nullableMetaDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"sessionID":"s"} leaves answers null and fails here, while {"answers":[]} builds a
    // request with an empty list and three nulls.
    return if (answers == null) {
      throw Util.missingProperty("answers", "answers", reader)
    } else {
      SubmitAnswerRequest(
          sessionID, answers, identityPayload, meta
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SubmitAnswerRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four keys in declaration order. Null properties go through their adapters as JSON
    // null.
    writer.beginObject()
    writer.name("sessionID")
    nullableStringAdapter.toJson(writer, value.sessionID)
    writer.name("answers")
    stringListAdapter.toJson(writer, value.answers)
    writer.name("identityPayload")
    nullableIdentityPayloadAdapter.toJson(writer, value.identityPayload)
    writer.name("meta")
    nullableMetaDataAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
