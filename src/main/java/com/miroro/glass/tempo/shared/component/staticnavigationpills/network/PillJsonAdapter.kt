/*
 * Converts a Pill to and from a JSON object with optional title and clickThrough keys. While
 * reading, a bitmask records which keys appeared, so absent ones fall back to the Pill constructor
 * defaults. Writing emits both keys every time, including null values.
 */
package com.miroro.glass.tempo.shared.component.staticnavigationpills.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough

import java.lang.reflect.Constructor

class PillJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Pill>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "clickThrough")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val clickThroughAdapter: JsonAdapter<ClickThrough?> =
      moshi.adapter(ClickThrough::class.java, emptySet(), "clickThrough")

  @Volatile
  private var constructorRef: Constructor<Pill>? = null

  override fun fromJson(reader: JsonReader): Pill {
    var title: String? = null
    var clickThrough: ClickThrough? = null
    // Starts with every bit set. Bit 0 is cleared when title is read and bit 1 when clickThrough
    // is read, even if the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clickThrough = clickThroughAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys seen the mask is 0xfffffffc. If only title was seen it stays 0xfffffffe,
    // which takes the reflective branch.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Pill(
          title = title,
          clickThrough = clickThrough
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Pill> = this.constructorRef ?:
          Pill::class.java.getDeclaredConstructor(String::class.java, ClickThrough::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caches the constructor once it has been looked up. @Volatile makes the cached
              // value visible across threads, and a race only repeats the lookup.
              this.constructorRef = it }
      // The bits still set in mask0 tell the defaults constructor which parameters to replace with
      // their defaults. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          /* p0 = */ title,
          /* p1 = */ clickThrough,
          /* p2 = */ mask0,
          /* p3 = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Pill?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("clickThrough")
    clickThroughAdapter.toJson(writer, value_.clickThrough)
    writer.endObject()
  }

  /**
   * 26 is the length of GeneratedJsonAdapter(Pill): 21 + 4 + 1 characters, so the builder is sized
   * exactly.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Pill").append(')') }
}
