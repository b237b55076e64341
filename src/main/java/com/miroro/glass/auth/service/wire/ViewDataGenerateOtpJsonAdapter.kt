/*
 * Converts ViewDataGenerateOtp to and from JSON with Moshi, requiring a non-null phoneNumber
 * string and skipping every other key.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class ViewDataGenerateOtpJsonAdapter(moshi: Moshi) : JsonAdapter<ViewDataGenerateOtp>() {

  val options = JsonReader.Options.of("phoneNumber")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  override fun toString(): String = StringFormat.build(41, "GeneratedJsonAdapter(ViewDataGenerateOtp)")

  override fun fromJson(reader: JsonReader): ViewDataGenerateOtp {
    var phoneNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null fails at once here rather than being left for the missing-property check.
          phoneNumber = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        }
      }
    }
    reader.endObject()
    // Example: {"phoneNumber":"x","extra":1} yields ViewDataGenerateOtp("x"). {} fails here as
    // missing, while {"phoneNumber":null} has already failed inside the loop.
    return when (phoneNumber) {
      null -> throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
      else -> ViewDataGenerateOtp(
          phoneNumber
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ViewDataGenerateOtp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}
