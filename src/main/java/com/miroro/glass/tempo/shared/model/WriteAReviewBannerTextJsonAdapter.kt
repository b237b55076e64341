/*
 * Converts WriteAReviewBannerText to and from JSON objects with a single title key. fromJson skips
 * every other key and notes in a mask whether title appeared. It uses the cached defaults
 * constructor only when title was absent. toJson always writes title.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WriteAReviewBannerTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WriteAReviewBannerText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<WriteAReviewBannerText>? = null

  public override fun fromJson(reader: JsonReader): WriteAReviewBannerText {
    var title: String? = null
    // Only bit 0 is used here, and reading title clears it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is 0xfffffffe, which means title was present.
    if (mask0 == 0xfffffffe.toInt()) {
      return WriteAReviewBannerText(
          title = title
      )
    }
    // An object without title, such as {}, keeps the mask at -1, so the defaults constructor
    // supplies the default title.
    val localConstructor: Constructor<WriteAReviewBannerText> =
        this.constructorRef ?: WriteAReviewBannerText::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        it
    }
    return localConstructor.newInstance(title, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: WriteAReviewBannerText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"WriteAReviewBannerText"})"
}
