/*
 * Reads and writes EventTracker as a JSON object with keys event, method and url, using a shared
 * nullable Int adapter for the first two and a String adapter for the third. fromJson records the
 * keys it sees in a bit mask and, unless all three appeared, builds the object through the cached
 * reflective default-argument constructor. toJson always writes all three keys in order.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventTrackerJsonAdapter(moshi: Moshi) : JsonAdapter<EventTracker>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "method", "url")

  /**
   * javaObjectType yields java.lang.Integer, so a JSON null reads as null, which both Int?
   * properties accept without error.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "event")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<EventTracker>? = null

  override fun fromJson(reader: JsonReader): EventTracker {
    var event: Int? = null
    var method: Int? = null
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = integerAdapter.fromJson(reader) 
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          method = integerAdapter.fromJson(reader) 
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          url = stringAdapter.fromJson(reader) 
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared, meaning all three keys were present. Every EventTracker
    // default is null, so an absent key and an explicit null give the same result; for example,
    // {"url":"u"} leaves mask0 = 0xfffffffb and both Ints null.
    if (mask0 == 0xfffffff8.toInt()) {
      return EventTracker(
          event = event,
          method = method,
          url = url
      )
    } else {
      // The parameter list mirrors the three properties, followed by the int mask and
      // DefaultConstructorMarker.
      @Suppress("UNCHECKED_CAST") val constructor =
          this.constructorRef ?: EventTracker::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return constructor.newInstance(
          event,
          method,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EventTracker?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    integerAdapter.toJson(writer, value.event)
    writer.name("method")
    integerAdapter.toJson(writer, value.method)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventTracker").append(')') }
}
