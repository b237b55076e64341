/*
 * Converts MetaData to and from a JSON object with the single key referenceId. fromJson skips any
 * other key and throws when referenceId is null or absent. It builds MetaData directly because the
 * type has no defaults. toJson rejects a null value and writes the one key.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MetaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referenceId")

  private val referenceIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "referenceId")

  override fun fromJson(reader: JsonReader): MetaData {
    var referenceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If referenceId appears more than once, each occurrence overwrites the last, so the final
        // value wins.
        0 -> referenceId = referenceIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("referenceId", "referenceId", reader)
      }
    }
    reader.endObject()
    return MetaData(
        referenceId ?: throw Util.missingProperty("referenceId", "referenceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MetaData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referenceId")
    referenceIdAdapter.toJson(writer, value.referenceId)
    writer.endObject()
  }

  /**
   * 30 is the exact length: 21 for the prefix, 8 for MetaData and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("MetaData").append(')')
  }
}
