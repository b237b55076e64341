/*
 * Reads and writes CTAButtonInfo JSON for Moshi, passing the clickThrough value to Moshi's
 * ClickThrough adapter and linkText to its String adapter. fromJson records which keys it saw in a
 * bitmask and uses it to choose between a direct constructor call and the reflective defaults
 * constructor. toJson always writes both keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough
import java.lang.reflect.Constructor

internal class CTAButtonInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CTAButtonInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clickThrough", "linkText")

  private val clickThroughAdapter: JsonAdapter<ClickThrough?> = moshi.adapter(ClickThrough::class.java, emptySet(),
      "clickThrough")

  private val linkTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "linkText")

  @Volatile
  private var cachedConstructor: Constructor<CTAButtonInfo>? = null

  public override fun fromJson(reader: JsonReader): CTAButtonInfo? {
    var result: CTAButtonInfo?

    reader.beginObject()
    var clickThrough: ClickThrough? = null
    var linkText: String? = null
    // A set bit means the parameter takes its default. Bit 0 is clickThrough and bit 1 is
    // linkText, and reading a key clears its bit even when its value is null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clickThrough = clickThroughAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          linkText = linkTextAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys appeared. With only linkText present the
    // mask is -3, and the defaults constructor fills in clickThrough.
    if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      result = CTAButtonInfo(
          clickThrough,
          linkText)
    } else {
      // The reflective constructor is looked up the first time it is needed and kept in the
      // volatile field for later reads.
      val localConstructor: Constructor<CTAButtonInfo> = this.cachedConstructor ?: CTAButtonInfo::class.java.getDeclaredConstructor(ClickThrough::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@CTAButtonInfoJsonAdapter.cachedConstructor = this }
      result = localConstructor.newInstance(
          clickThrough,
          linkText,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: CTAButtonInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clickThrough")
    clickThroughAdapter.toJson(writer, value_.clickThrough)
    writer.name("linkText")
    linkTextAdapter.toJson(writer, value_.linkText)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(35, "GeneratedJsonAdapter(CTAButtonInfo)")
}
