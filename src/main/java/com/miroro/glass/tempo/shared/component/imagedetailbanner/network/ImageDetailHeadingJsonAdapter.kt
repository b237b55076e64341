/*
 * Converts ImageDetailHeading to and from JSON through Moshi, using one string adapter for both
 * fields. fromJson clears a mask bit for each key it reads. When both keys appeared it uses the
 * plain constructor; otherwise it uses the reflected default-argument constructor, which is cached
 * in a volatile field after its first lookup. toJson writes text and then textColor.
 */
package com.miroro.glass.tempo.shared.component.imagedetailbanner.network

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ImageDetailHeadingJsonAdapter : JsonAdapter<ImageDetailHeading> {
  @Volatile
  private var constructor: Constructor<ImageDetailHeading>? = null

  /**
   * Index 0 is text and index 1 is textColor, matching the mask bits cleared below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", 
      "textColor")

  private val textAdapter: JsonAdapter<String?>

  public constructor(moshi: Moshi) {
    textAdapter = moshi.adapter(String::class.java, emptySet(), "text")
  }

  public override fun fromJson(reader: JsonReader): ImageDetailHeading? {
                       reader.beginObject()
                       var text: String? = null
                       // All ones at the start; bit 0 tracks text and bit 1 tracks textColor, and
                       // any bit still set makes that parameter fall back to its default.
                       var _mask0 = -1
                       var textColor: String? = null
                       while (reader.hasNext()) {
                         when (reader.selectName(options)) {
                           -1 -> {
                             // Unknown name, skip it.
                             reader.skipName()
                             // Both calls are needed, because skipping only the name would leave
                             // the value to be read as the next key.
                             reader.skipValue()
                           }
                           0 -> {
                             text = textAdapter.fromJson(reader)
                             _mask0 = _mask0 and 0xfffffffe.toInt()
                           }
                           1 -> {
                             textColor = textAdapter.fromJson(reader)
                             _mask0 = _mask0 and 0xfffffffd.toInt()
                           }
                         }
                       }
                       reader.endObject()
                       // 0xfffffffc has bits 0 and 1 cleared. Example: {"text":"Hi"} leaves the
                       // mask at 0xfffffffe, so the synthetic constructor receives text and lets
                       // textColor default to null.
                       val result: ImageDetailHeading = if (_mask0 == 0xfffffffc.toInt()) {
                         // All parameters with defaults are set, invoke the constructor directly
                         ImageDetailHeading(text, textColor)
                       } else {
                         // The elvis reuses a cached constructor; otherwise it looks up the
                         // (String, String, int, marker) overload and stores it through also.
                         @Suppress("UNCHECKED_CAST")
                         val localConstructor: Constructor<ImageDetailHeading> =
                         this.constructor ?: ImageDetailHeading::class.java.getDeclaredConstructor(
                             /* p1 = */ String::class.java, 
                             /* p2 = */ String::class.java, 
                             /* p3 = */ Int::class.javaPrimitiveType, 
                             /* p4 = */ Util.DEFAULT_CONSTRUCTOR_MARKER)
                             .also { this.constructor = it }
                         // Call the synthetic constructor with the arguments and mask.
                         localConstructor.newInstance(text, textColor, _mask0, null)
                       }
                       return result
                   }

  public override fun toJson(writer: JsonWriter, value: ImageDetailHeading?) {
                       // Rejects a null value instead of writing JSON null.
                       if (value == null) {
                           throw NullPointerException(
                               "value_ was null! Wrap in .nullSafe() to write nullable values.")
                       }
                       writer.beginObject()
                       writer.name("text")
                       textAdapter.toJson(writer, value.text)
                       writer.name("textColor")
                       textAdapter.toJson(writer, value.textColor)
                       writer.endObject()
                   }

  public override fun toString(): String = StringFormat.build(40,
      "GeneratedJsonAdapter(ImageDetailHeading)")
}
