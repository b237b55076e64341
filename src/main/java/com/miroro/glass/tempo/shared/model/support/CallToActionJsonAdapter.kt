/*
 * Reads and writes CallToAction JSON objects by field name and skips unknown names. fromJson
 * records in a bitmask which of the three fields appeared. It then picks either the plain
 * constructor or Kotlin's synthetic default-argument constructor, which it looks up by reflection
 * once and caches. toJson writes the three fields in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CallToActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallToAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clickThrough", "linkText",
      "title")

  private val clickThroughAdapter: JsonAdapter<ClickThrough?> =
      moshi.adapter(ClickThrough::class.java, emptySet(), "clickThrough")

  private val linkTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "linkText")

  /**
   * Filled by the first parse that lacks a field and reused afterwards; volatile so the stored
   * reference is seen by other threads.
   */
  @Volatile
  private var cachedConstructor: Constructor<CallToAction>? = null

  override fun fromJson(reader: JsonReader): CallToAction? {
    var clickThrough: ClickThrough? = null
    var linkText: String? = null
    var title: String? = null

    // A set bit means the field falls back to its default: bit 0 is clickThrough, bit 1 is
    // linkText and bit 2 is title. Starting at -1 marks all three as absent.
    var mask0 = -1

    // Open the object
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clickThrough = clickThroughAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          linkText = linkTextAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // title is also a nullable String, so it shares the linkText adapter.
          title = linkTextAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    // Close the object
    reader.endObject()
    // Example: if all three names are present, -1 with bits 0 to 2 cleared is 0xfffffff8. If only
    // linkText came, the mask is 0xfffffffd, and bits 0 and 2 make the synthetic constructor use
    // the null defaults for clickThrough and title.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CallToAction(clickThrough, linkText, title)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CallToAction> = cachedConstructor ?:
      CallToAction::class.java.getDeclaredConstructor(ClickThrough::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { cachedConstructor = it }
      localConstructor.newInstance(clickThrough, linkText, title, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CallToAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clickThrough")
    clickThroughAdapter.toJson(writer, value.clickThrough)
    writer.name("linkText")
    linkTextAdapter.toJson(writer, value.linkText)
    writer.name("title")
    linkTextAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("CallToAction").append(')')
  }
}
