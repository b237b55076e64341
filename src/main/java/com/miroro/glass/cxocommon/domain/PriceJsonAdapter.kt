/*
 * Converts Price to and from a JSON object with the keys value and displayValue. fromJson reads
 * the keys in any order, throws on a JSON null for either one, and clears one mask bit per key
 * read. If both keys are present it builds Price directly. Otherwise it uses the defaults
 * constructor, so missing keys take Price's declared defaults. toJson writes both keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Price>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "displayValue")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayValue")

  @Volatile
  private var cachedConstructor: Constructor<Price>? = null

  override fun fromJson(reader: JsonReader): Price {
    var value: Double = 0.0
    var displayValue: String? = null
    // Bit 0 tracks value and bit 1 tracks displayValue; a bit still set after the loop means that
    // key was absent.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          value =
              doubleAdapter.fromJson(
                reader) ?: throw Util.unexpectedNull("value__", "value", reader)

          mask = mask and 1.inv()
        }
        1 -> {
          displayValue =
              stringAdapter.fromJson(
                reader) ?: throw Util.unexpectedNull("displayValue", "displayValue", reader)

          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }

    }
    reader.endObject()
    // -4 means bits 0 and 1 were both cleared, so both keys were read and displayValue was
    // assigned a non-null string.
    return if (mask == -4) {
      Price(
        value = value,
        displayValue = displayValue!!
      )
    } else {
      // For example, if only value is present the mask is -2. Bit 1 stays set, so the null
      // displayValue passed below is replaced by its declared default.
      val localConstructor = cachedConstructor  ?: Price::
          class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      localConstructor.newInstance(value, displayValue, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Price?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    doubleAdapter.toJson(writer, value.value)
    writer.name("displayValue")
    stringAdapter.toJson(writer, value.displayValue)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("Price").append(')')
  }
}
