/*
 * Reads and writes a NavPill as a JSON object with one required navPill field, passing the inner
 * object to the Pill adapter obtained from Moshi. fromJson throws when navPill is absent or null,
 * and toJson rejects a null NavPill.
 */
package com.miroro.glass.tempo.shared.component.staticnavigationpills.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavPillJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NavPill>() {
  private val options: JsonReader.Options = JsonReader.Options.of("navPill")

  private val pillAdapter: JsonAdapter<Pill> =
      moshi.adapter(Pill::class.java, emptySet(), "navPill")

  override fun fromJson(reader: JsonReader): NavPill {
    var navPill: Pill? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means navPill and -1 means any other
      // key.
      when (reader.selectName(options)) {
        0 -> navPill = pillAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("navPill", "navPill", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing navPill key leaves the variable null, so this throws only after the whole object
    // has been read.
    return NavPill(
        navPill = navPill ?: throw Util.missingProperty("navPill", "navPill", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NavPill?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("navPill")
    pillAdapter.toJson(writer, value_.navPill)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("NavPill").append(')') }
}
