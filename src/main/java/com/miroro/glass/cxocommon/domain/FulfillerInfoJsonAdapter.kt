/*
 * Reads and writes FulfillerInfo as a JSON object with one required string property. There is no
 * default, so fromJson throws when serviceProvider is missing or null, and it skips any other
 * keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FulfillerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FulfillerInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceProvider")

  override fun fromJson(reader: JsonReader): FulfillerInfo {
    var serviceProvider: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key keeps the last value; an explicit null fails at once.
        0 -> serviceProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "serviceProvider", "serviceProvider", reader)
      }
    }
    reader.endObject()
    // A missing key is caught only here, after endObject.
    return FulfillerInfo(serviceProvider ?: throw Util.missingProperty("serviceProvider",
        "serviceProvider", reader))
  }

  override fun toJson(writer: JsonWriter, value: FulfillerInfo?) {
    // Nullable values must go through nullSafe(), which handles null before this method runs.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceProvider")
    stringAdapter.toJson(writer, value.serviceProvider)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("FulfillerInfo").append(')')
  }
}
