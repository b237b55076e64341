/*
 * Converts CakeCustomization to and from JSON, treating key and value as required and the display
 * fields as optional. No property has a default, so fromJson needs no mask or reflective
 * constructor. It calls the primary constructor once all keys are read.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CakeCustomizationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CakeCustomization>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "displayKey",
      "displayValue")

  /**
   * Shared by key and value, since both are non-null strings.
   */
  private val keyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  private val displayKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayKey")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CakeCustomization").append(')') }

  override fun fromJson(reader: JsonReader): CakeCustomization {
    reader.beginObject()
    var key: String? = null
    var value: String? = null
    var displayKey: String? = null
    var displayValue: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails immediately, while a missing key is caught only after the
          // object ends.
          key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          value = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        2 -> {
          displayKey = displayKeyAdapter.fromJson(reader)
        }
        3 -> {
          displayValue = displayKeyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys read twice keep their last value. If key or value is absent from the object,
    // missingProperty is thrown, while absent display fields stay null.
    return CakeCustomization(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        displayKey = displayKey,
        displayValue = displayValue,
    )
  }

  /**
   * Writes all four keys, passing null display fields to their adapter rather than skipping them.
   */
  override fun toJson(writer: JsonWriter, value: CakeCustomization?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    keyAdapter.toJson(writer, value.key)
    writer.name("value")
    keyAdapter.toJson(writer, value.value)
    writer.name("displayKey")
    displayKeyAdapter.toJson(writer, value.displayKey)
    writer.name("displayValue")
    displayKeyAdapter.toJson(writer, value.displayValue)
    writer.endObject()
  }
}
