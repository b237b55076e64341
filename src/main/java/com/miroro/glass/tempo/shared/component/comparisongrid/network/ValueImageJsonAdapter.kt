/*
 * Reads and writes ValueImage as a JSON object with the string keys title, assetName and src, all
 * decoded by one shared string adapter. fromJson records which keys appeared in a bitmask. The
 * mask then picks either the plain constructor or a cached reflective default-argument constructor
 * that fills absent fields with their defaults. toJson writes all three keys in fixed order.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValueImageJsonAdapter(moshi: Moshi) : JsonAdapter<ValueImage>() {
  /**
   * selectName returns positions in this list, so the when branches and the mask bits in fromJson
   * rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "assetName", "src")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Looked up only when an object with missing keys is first built, then reused; volatile makes
   * the stored constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ValueImage>? = null

  override fun fromJson(reader: JsonReader): ValueImage? {
    var title: String? = null
    var assetName: String? = null
    var src: String? = null
    // All bits start set and each key read clears its own bit, so a bit still set marks an absent
    // key; a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          assetName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          src = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0 to 2 were all cleared. For {"title":"a"} the mask ends at -2, so the else
    // path passes it on and assetName and src take their defaults.
    return if (mask0 == 7.inv()) {
      ValueImage(
          title = title,
          assetName = assetName,
          src = src
      )
    } else {
      val localConstructor = constructorRef
          ?: ValueImage::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          title,
          assetName,
          src,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter?, value_: ValueImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer!!.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("assetName")
    stringAdapter.toJson(writer, value_.assetName)
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ValueImage").append(')')
  }
}
