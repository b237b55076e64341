/*
 * Converts SlaInfo to and from a JSON object with "value" and "displayValue" keys. Both keys are
 * required: fromJson throws unexpectedNull on a JSON null and missingProperty on an absent key.
 * Neither property has a default, so no mask or reflective constructor is needed, and unknown keys
 * are skipped.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [SlaInfo].
 */
public class SlaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SlaInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "displayValue")

  /**
   * Int::class.java is the primitive int type, which matches the non-null Int property.
   */
  private val valueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  private val displayValueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "displayValue")

  override fun toString(): String = "GeneratedJsonAdapter(SlaInfo)"

  override fun fromJson(reader: JsonReader): SlaInfo {
    var value: Int? = null
    var displayValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Consume an unknown name and value
          reader.skipName()
          reader.skipValue()
        }
        0 -> value = valueAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
            reader)
        1 -> displayValue = displayValueAdapter.fromJson(reader) ?: throw unexpectedNull("displayValue",
            "displayValue", reader)
        else -> {
          // Unknown name, skip
        }
      }
    }
    reader.endObject()
    // After the loop each local is non-null only if its key was read, so a missing key throws here
    // and the error names the property.
    return SlaInfo(
        value = value ?: throw missingProperty("value__", "value", reader),
        displayValue = displayValue ?: throw missingProperty("displayValue", "displayValue",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SlaInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes both keys in a fixed order, after the null check above has rejected a null value.
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.name("displayValue")
    displayValueAdapter.toJson(writer, value_.displayValue)
    writer.endObject()
  }
}
