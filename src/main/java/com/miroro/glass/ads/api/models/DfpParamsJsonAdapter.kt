/*
 * Converts DfpParams to and from JSON objects through Moshi. fromJson matches each key against
 * options by position, reads the value with the adapter for that property's type, and clears one
 * bit of mask0 for each key it sees. The final mask picks either the plain constructor or a
 * reflective defaults constructor, which is looked up once and cached in constructorRef. toJson
 * writes the five keys in options order.
 */
package com.miroro.glass.ads.api.models

import text.StringFormat
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DfpParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DfpParams>() {
  /**
   * selectName returns positions in this list, so cases 0 to 4 and bits 0x1 to 0x10 in fromJson
   * depend on this order. The key native_custom_templates feeds nativeCustomTemplates.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "native_custom_templates",
      "userAgent",
      "clientIp",
      "dfpTag",
      "targeting",
  )

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "nativeCustomTemplates")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userAgent")

  private val targetingAdapter: JsonAdapter<Targeting?> = moshi.adapter(Targeting::class.java,
      emptySet(), "targeting")

  @Volatile
  private var constructorRef: Constructor<DfpParams>? = null

  public override fun fromJson(reader: JsonReader): DfpParams {
    var nativeCustomTemplates: Long? = null
    var userAgent: String? = null
    var clientIp: String? = null
    var dfpTag: String? = null
    var targeting: Targeting? = null
    // Each bit still set marks a field that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A null returned by a value adapter still
      // clears the bit, so that property gets null, not its default.
      when (reader.selectName(options)) {
        0 -> {
          nativeCustomTemplates = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          userAgent = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          clientIp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          dfpTag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          targeting = targetingAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all five low bits turns -1 into -32. If targeting is missing, bit 0x10 stays set,
    // mask0 is -16, and the else branch runs.
    if (mask0 == -32) {
      return DfpParams(
          nativeCustomTemplates = nativeCustomTemplates,
          userAgent = userAgent,
          clientIp = clientIp,
          dfpTag = dfpTag,
          targeting = targeting,
      )
    } else {
      // Absent fields take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<DfpParams> = this.constructorRef
          ?: DfpParams::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, Targeting::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Set bits in mask0 tell the defaults constructor which parameters to replace with their
      // defaults, and null fills the marker slot.
      return localConstructor.newInstance(
          nativeCustomTemplates,
          userAgent,
          clientIp,
          dfpTag,
          targeting,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DfpParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("native_custom_templates")
    longAdapter.toJson(writer, value_.nativeCustomTemplates)
    writer.name("userAgent")
    stringAdapter.toJson(writer, value_.userAgent)
    writer.name("clientIp")
    stringAdapter.toJson(writer, value_.clientIp)
    writer.name("dfpTag")
    stringAdapter.toJson(writer, value_.dfpTag)
    writer.name("targeting")
    targetingAdapter.toJson(writer, value_.targeting)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(31, "GeneratedJsonAdapter(DfpParams)")
}
