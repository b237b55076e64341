/*
 * Maps Eyebrow objects to and from JSON for Moshi, reading text, textColor and textFontWeight
 * through one String adapter. fromJson loops over the object's keys and notes each known key in
 * mask0. It finishes with either the plain constructor or the reflective defaults constructor.
 * toJson writes the three keys back in the same order.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EyebrowJsonAdapter(moshi: Moshi) : JsonAdapter<Eyebrow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor",
      "textFontWeight")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

  @Volatile
  private var cachedConstructor: Constructor<Eyebrow>? = null

  public override fun fromJson(reader: JsonReader): Eyebrow? {
    var result: Eyebrow?

    reader.beginObject()
    var text: String? = null
    var textColor: String? = null
    var textFontWeight: String? = null
    // Reading a key clears its bit: text is bit 0, textColor bit 1 and textFontWeight bit 2. Bits
    // still set select defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          textColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          textFontWeight = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // The mask is -8 only when all three keys appeared; with just text it is -2 and the else
    // branch runs.
    if (mask0 == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      result = Eyebrow(
          text,
          textColor,
          textFontWeight)
    } else {
      // Cached after the first lookup so later partial objects skip the reflective search.
      val localConstructor: Constructor<Eyebrow> = this.cachedConstructor ?: Eyebrow::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@EyebrowJsonAdapter.cachedConstructor = this }
      result = localConstructor.newInstance(
          text,
          textColor,
          textFontWeight,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: Eyebrow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether null values appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("textFontWeight")
    stringAdapter.toJson(writer, value_.textFontWeight)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(29, "GeneratedJsonAdapter(Eyebrow)")
}
