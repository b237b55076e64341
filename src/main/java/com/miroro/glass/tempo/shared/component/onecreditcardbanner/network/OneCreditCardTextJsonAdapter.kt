/*
 * Reads and writes OneCreditCardText as a JSON object with Moshi, mapping four oneCreditCard keys
 * to its four string fields. fromJson records in mask0 which keys it saw. With all four present it
 * calls the constructor directly; otherwise it passes the mask to a cached reflective
 * default-arguments constructor. toJson writes the four keys in declaration order.
 */
package com.miroro.glass.tempo.shared.component.onecreditcardbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OneCreditCardTextJsonAdapter(moshi: Moshi) : JsonAdapter<OneCreditCardText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("oneCreditCardText",
      "oneCreditCardTextColor", "oneCreditCardFontSize", "oneCreditCardFontWeight")

  /**
   * One nullable string adapter serves all four fields, since each is a String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

  @Volatile
  private var constructorCache: Constructor<OneCreditCardText>? = null

  override fun fromJson(reader: JsonReader): OneCreditCardText? {
    var text: String? = null
    var textColor: String? = null
    var textFontSize: String? = null
    var textFontWeight: String? = null
    // Bits 0 to 3 follow constructor order: text, textColor, textFontSize, textFontWeight. Each
    // bit starts set and is cleared when its key is read.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          textColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          textFontSize = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          textFontWeight = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared. Example: JSON with only oneCreditCardText and
    // oneCreditCardFontWeight leaves the mask at 0xfffffff6, so bits 1 and 2 stay set and the
    // reflective constructor fills textColor and textFontSize with their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return OneCreditCardText(
          text,
          textColor,
          textFontSize,
          textFontWeight
      )
    }
    var localConstructor: Constructor<OneCreditCardText>? = this.constructorCache
    if (localConstructor == null) {
      // The signature is four String parameters, then the int mask and the marker type; the result
      // is cached in the volatile field for later calls.
      localConstructor = OneCreditCardText::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorCache = localConstructor
    }
    return localConstructor.newInstance(
        text,
        textColor,
        textFontSize,
        textFontWeight,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: OneCreditCardText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oneCreditCardText")
    stringAdapter.toJson(writer, value_.text)
    writer.name("oneCreditCardTextColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("oneCreditCardFontSize")
    stringAdapter.toJson(writer, value_.textFontSize)
    writer.name("oneCreditCardFontWeight")
    stringAdapter.toJson(writer, value_.textFontWeight)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OneCreditCardText").append(')') }
}
