/*
 * Reads and writes FitmentSpec as a JSON object with two string properties, label and
 * displayValue. Both must be present and non-null. fromJson matches names by index, reads each
 * value with the shared string adapter, and builds the object only after endObject.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FitmentSpecJsonAdapter(moshi: Moshi) : JsonAdapter<FitmentSpec>() {
  /**
   * Indexes here match the when branches in fromJson: 0 is label, 1 is displayValue.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "displayValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): FitmentSpec {
    reader.beginObject()
    var label: String? = null
    var displayValue: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known name fails here with unexpectedNull rather than being kept.
        0 -> label = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("label", "label", reader)
        1 -> displayValue = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("displayValue", "displayValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared leaves its local null, so missingProperty is thrown. A repeated
    // name keeps its last value.
    return FitmentSpec(
      label ?: throw Util.missingProperty("label", "label", reader),
      displayValue ?: throw Util.missingProperty("displayValue", "displayValue", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: FitmentSpec?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("displayValue")
    stringAdapter.toJson(writer, value.displayValue)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of the built text: 21 + 11 + 1.
   */
  override fun toString() = buildString(33) {
    append("GeneratedJsonAdapter(").append("FitmentSpec").append(')')
  }
}
