/*
 * Reads and writes FitmentExtendedDataFieldValue as a JSON object with keys value and label.
 * fromJson tracks which optional keys appeared in a bit mask. When label is absent, it calls the
 * class's synthetic default-argument constructor so the Kotlin default applies. toJson always
 * writes both names.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FitmentExtendedDataFieldValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FitmentExtendedDataFieldValue>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("value", "label")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<FitmentExtendedDataFieldValue>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("FitmentExtendedDataFieldValue").append(')')
  }

  override fun fromJson(reader: JsonReader): FitmentExtendedDataFieldValue {
    var value: String? = null
    var label: String? = null
    // Bit i set means parameter i takes its default. All bits start set, and bit 1 is cleared when
    // label is read. value's bit 0 never changes because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for value throws here, while an absent key is reported after the
          // loop.
          value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        1 -> {
          label = labelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"value":"a","label":"b"} clears bit 1, giving 0xfffffffd and the direct
    // constructor; {"value":"a"} leaves -1 and goes to the reflective path with label defaulted.
    return if (mask0 == 0xfffffffd.toInt()) {
      value ?: throw Util.missingProperty("value__", "value", reader)
      FitmentExtendedDataFieldValue(
        value = value,
        label = label
      )
    } else {
      // Absent properties go through the synthetic constructor that applies the defaults.
      val localConstructor = this.constructorRef ?:
          FitmentExtendedDataFieldValue::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      value ?: throw Util.missingProperty("value__", "value", reader)
      localConstructor.newInstance(value, label, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FitmentExtendedDataFieldValue?): Unit =
      with(writer) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("value")
    valueAdapter.toJson(writer, value_.value)
    name("label")
    labelAdapter.toJson(writer, value_.label)
    endObject()
  }
}
