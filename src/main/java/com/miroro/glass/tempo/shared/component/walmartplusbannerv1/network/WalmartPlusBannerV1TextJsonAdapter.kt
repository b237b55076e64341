/*
 * Converts WalmartPlusBannerV1Text to and from a JSON object of four string keys, all handled by
 * one String adapter from Moshi. fromJson clears one mask bit for each key it meets. When all four
 * keys were present it calls the primary constructor. Otherwise it calls a constructor found by
 * reflection, which receives the mask and fills the absent fields with defaults. toJson writes
 * every key in the same fixed order.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalmartPlusBannerV1TextJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusBannerV1Text>() {
  /**
   * selectName returns the position in this list, 0 to 3, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "textFontWeight", "textFontSize")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

  @Volatile
  private var constructorCache: Constructor<WalmartPlusBannerV1Text>? = null

  override fun fromJson(reader: JsonReader): WalmartPlusBannerV1Text? {
    var text: String? = null
    var textColor: String? = null
    var textFontWeight: String? = null
    var textFontSize: String? = null
    // Bits 1, 2, 4 and 8 stand for text, textColor, textFontWeight and textFontSize; a repeated
    // key overwrites the earlier value and clears the same bit again.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { // text
          text = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> { // textColor
          textColor = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> { // textFontWeight
          textFontWeight = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> { // textFontSize
          textFontSize = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // An unmatched name and its value are skipped, which leaves the reader
          // positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low four bits of -1 gives -16; for example, a payload lacking only textFontSize
    // ends at -8 and takes the reflective path.
    return if (mask == -16) {
      WalmartPlusBannerV1Text(text, textColor, textFontWeight, textFontSize)
    } else {
      // The constructor is cached after its first lookup; two threads racing here each repeat the
      // same lookup and store an equivalent constructor.
      val localConstructor: Constructor<WalmartPlusBannerV1Text> = this.constructorCache
          ?: WalmartPlusBannerV1Text::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
          }
      localConstructor.newInstance(
          text,
          textColor,
          textFontWeight,
          textFontSize,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WalmartPlusBannerV1Text?) {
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

  /**
   * The capacity 45 equals the length of GeneratedJsonAdapter(WalmartPlusBannerV1Text).
   */
  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("WalmartPlusBannerV1Text").append(')') }
}
