/*
 * Reads and writes TextDetails as a JSON object with text and textColor keys. Both keys share one
 * String adapter. fromJson records which keys it saw in localUnset, then picks the primary
 * constructor when both appeared or the cached default-argument constructor otherwise.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TextDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor")

  /**
   * This adapter also serves textColor; the "text" argument does not tie it to one key.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

  @Volatile
  private var cachedConstructor: Constructor<TextDetails>? = null

  override fun toString(): String = StringFormat.build(33, "GeneratedJsonAdapter(TextDetails)")

  override fun fromJson(reader: JsonReader): TextDetails {
    var text: String? = null;
    var textColor: String? = null;
    // One bit per property; a bit is cleared once that property has been read.
    var localUnset: Int = -1;
    reader.beginObject();
    while (reader.hasNext()) {
      // Index 0 is text and 1 is textColor; -1 marks an unknown key, which is dropped together
      // with its value.
      val index = reader.selectName(this.options)
      when(index) {
        -1 -> {
          reader.skipName();
          reader.skipValue()
        }
        0 -> {
          text = this.stringAdapter.fromJson(reader);
          localUnset = localUnset and 1.inv()
        }
        1 -> {
          textColor = this.stringAdapter.fromJson(reader);
          localUnset = localUnset and 2.inv()
        }
      }
    }
    reader.endObject();
    var result: TextDetails
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read.
    if(localUnset == -4) {
      result = TextDetails(text, textColor)
    } else {
      var localConstructor = cachedConstructor
      // The constructor is found once by reflection and cached; the array must list both Strings,
      // the Int mask and the marker, in that order.
      if (localConstructor == null) {
        val parameterTypes = arrayOf<Class<*>?>(String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        localConstructor = TextDetails::class.java.getDeclaredConstructor(*parameterTypes);
        cachedConstructor = localConstructor
      }
      // If only text was read, localUnset is -2, so textColor takes its default.
      result = localConstructor.newInstance(text, textColor, localUnset, null)
    }
    return result;
  }

  override fun toJson(writer: JsonWriter, value: TextDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject();
    writer.name("text");
    this.stringAdapter.toJson(writer, value.text);
    writer.name("textColor");
    this.stringAdapter.toJson(writer, value.textColor);
    writer.endObject()
  }
}
