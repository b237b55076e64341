/*
 * Maps a JSON object with text, textColor, textFontWeight and textFontSize onto BriraVoText and
 * writes it back in that key order. Parsing records in mask0 which of the four keys appeared, one
 * bit each, and skips any unrecognised key. When all four appeared, the ordinary constructor is
 * called. Otherwise a reflected default-argument constructor, cached after first use, receives the
 * mask so that missing fields take their declared defaults.
 */
package com.miroro.glass.tempo.shared.component.briravo.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for BriraVoText. All four fields are strings and share a single string
 * adapter.
 */
class BriraVoTextJsonAdapter(moshi: Moshi) : JsonAdapter<BriraVoText>() {
  private val options = JsonReader.Options.of("text", "textColor", "textFontWeight", "textFontSize")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")
  @Volatile
  private var constructorCache: Constructor<BriraVoText>? = null
  override fun fromJson(reader: JsonReader): BriraVoText {
    reader.beginObject()
    var text: String? = null
    var color: String? = null
    var weight: String? = null
    var size: String? = null

    // Bits 0 to 3 track text, textColor, textFontWeight and textFontSize. Example: if text and
    // textFontSize are present, -1 and 1.inv() and 8.inv() gives 0xfffffff6, so textColor and
    // textFontWeight use their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          weight = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          size = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }

    reader.endObject()
    // 0xfffffff0 has the low four bits cleared, which happens only when every key was read.
    return if (mask0 == 0xfffffff0.toInt()) {
      BriraVoText(
        text = text,
        textColor = color,
        textFontWeight = weight,
        textFontSize = size,
      )
    } else {
      val localConstructor = constructorCache ?: BriraVoText::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorCache = it }
      // The arguments follow the lookup order above: the four fields, then the mask, then null for
      // the marker.
      localConstructor.newInstance(
        text,
        color,
        weight,
        size,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BriraVoText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("textFontWeight")
    stringAdapter.toJson(writer, value_.textFontWeight)
    writer.name("textFontSize")
    stringAdapter.toJson(writer, value_.textFontSize)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BriraVoText)"
}
