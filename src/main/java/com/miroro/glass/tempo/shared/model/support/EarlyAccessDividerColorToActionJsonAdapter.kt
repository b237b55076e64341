/*
 * Reads and writes the single-field EarlyAccessDividerColorToAction object and skips unknown
 * names. With only one field, reading color sets the mask straight to -1 with bit 0 cleared, and
 * the direct constructor is used. Otherwise the reflectively found and cached default-argument
 * constructor fills in the null color.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class EarlyAccessDividerColorToActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EarlyAccessDividerColorToAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")

  @Volatile
  private var cachedConstructor: Constructor<EarlyAccessDividerColorToAction>? = null

  override fun fromJson(reader: JsonReader): EarlyAccessDividerColorToAction? {
    var color: String? = null

    // Stays -1 when color never appears; a JSON null color still counts as present.
    var mask0 = -1

    // Open the object
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          color = stringAdapter.fromJson(reader)
          // The value is assigned rather than bit-cleared, but it equals -1 with bit 0 cleared, so
          // a repeated color name gives the same mask.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    // Close the object
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EarlyAccessDividerColorToAction(color)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EarlyAccessDividerColorToAction> = cachedConstructor ?:
      EarlyAccessDividerColorToAction::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { cachedConstructor = it }
      localConstructor.newInstance(color, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: EarlyAccessDividerColorToAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  /**
   * 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("EarlyAccessDividerColorToAction").append(')')
  }
}
