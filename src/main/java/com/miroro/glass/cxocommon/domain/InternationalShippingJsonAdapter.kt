/*
 * Reads and writes InternationalShipping JSON with one optional key, wfsGlobalEnabled. fromJson
 * records in a bit mask whether the key appeared, then either calls the constructor with the
 * parsed value or, when the key is absent, calls a reflected defaults constructor so that the
 * declared default supplies the value.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class InternationalShippingJsonAdapter(moshi: Moshi) : JsonAdapter<InternationalShipping>() {
  val options: JsonReader.Options = JsonReader.Options.of("wfsGlobalEnabled")
  val wfsGlobalEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "wfsGlobalEnabled")
  /**
   * Caches the reflected constructor across calls; Volatile makes the stored reference visible to
   * other threads, and a race between threads only repeats the lookup.
   */
  @Volatile var cachedConstructor: Constructor<InternationalShipping>? = null

  public override fun fromJson(reader: JsonReader): InternationalShipping {
    var wfsGlobalEnabled: Boolean? = false
    // All bits start set, which means "use the default"; bit 0 is cleared once the key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          wfsGlobalEnabled = wfsGlobalEnabledAdapter.fromJson(reader) ?:
              throw unexpectedNull("wfsGlobalEnabled", "wfsGlobalEnabled", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the key present, as in {"wfsGlobalEnabled":true}, mask0 is -2 and the direct path runs;
    // for {} it stays -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InternationalShipping(
          wfsGlobalEnabled = wfsGlobalEnabled!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<InternationalShipping> = this.cachedConstructor ?:
          InternationalShipping::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
           Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      // The mask tells the constructor which arguments to replace with their defaults, so the
      // placeholder false passed here is ignored when bit 0 is set.
      return localConstructor.newInstance(
          /* wfsGlobalEnabled = */wfsGlobalEnabled,
          /* mask0 = */mask0,
          /* constructor marker = */null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: InternationalShipping?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wfsGlobalEnabled")
    wfsGlobalEnabledAdapter.toJson(writer, value.wfsGlobalEnabled)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
  append("GeneratedJsonAdapter(").append("InternationalShipping").append(')')
  }
}
