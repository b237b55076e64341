/*
 * Reads and writes PrismAds JSON. fromJson matches five keys and clears one mask bit per key seen,
 * then calls either the plain constructor or a cached reflective defaults constructor. toJson
 * writes all five keys in order.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

public class PrismAdsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrismAds>() {
  /**
   * Position in this list is the index selectName returns and the bit each branch below clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "location",
      "isLazyLoaded", "sponsoredText", "disclaimer")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "isEnabled")

  @Volatile private var cachedConstructor: Constructor<PrismAds>? = null

  public override fun toString(): String = StringFormat.build(30, "GeneratedJsonAdapter(PrismAds)")

  override fun fromJson(reader: JsonReader): PrismAds {
    reader.beginObject()
    // All bits start set. After the loop, a set bit among the low five marks a key that was never
    // seen.
    var mask0 = -1
    var isEnabled: String? = null
    var location: String? = null
    var isLazyLoaded: String? = null
    var sponsoredText: String? = null
    var disclaimer: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isEnabled = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          location = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isLazyLoaded = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sponsoredText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          disclaimer = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all clear. With only isEnabled and location present, mask0
    // is 0xfffffffc, so the reflective path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PrismAds(
        isEnabled = isEnabled,
        location = location,
        isLazyLoaded = isLazyLoaded,
        sponsoredText = sponsoredText,
        disclaimer = disclaimer
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PrismAds> = this.cachedConstructor ?:
          PrismAds::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The mask tells the synthetic constructor which parameters to default, all to null here;
      // the final null fills its marker slot.
      return localConstructor.newInstance(
          isEnabled,
          location,
          isLazyLoaded,
          sponsoredText,
          disclaimer,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrismAds?): Unit {
    // A null value throws instead of writing JSON null; callers who need null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isEnabled")
    stringAdapter.toJson(writer, value_.isEnabled)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("isLazyLoaded")
    stringAdapter.toJson(writer, value_.isLazyLoaded)
    writer.name("sponsoredText")
    stringAdapter.toJson(writer, value_.sponsoredText)
    writer.name("disclaimer")
    stringAdapter.toJson(writer, value_.disclaimer)
    writer.endObject()
  }
}
