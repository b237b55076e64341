/*
 * Converts HorizontalTopNavSpotIcon to and from JSON with the keys iconAsset and iconNavUrl, using
 * the same mask scheme as the item adapter. Each key read clears its bit, and any missing key
 * sends construction through a cached reflective constructor that applies the defaults.
 */
package com.miroro.glass.tempo.shared.component.horizontaltopnav.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HorizontalTopNavSpotIconJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HorizontalTopNavSpotIcon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iconAsset", "iconNavUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "iconAsset")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconNavUrl")

  @Volatile
  private var constructorRef: Constructor<HorizontalTopNavSpotIcon>? = null

  /**
   * The capacity of 46 is exactly the length of GeneratedJsonAdapter(HorizontalTopNavSpotIcon).
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HorizontalTopNavSpotIcon").append(')') }

  override fun fromJson(reader: JsonReader): HorizontalTopNavSpotIcon {
    // Bit 0 tracks iconAsset and bit 1 tracks iconNavUrl; unknown keys leave the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    var iconAsset: Int? = null
    var iconNavUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          iconAsset = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          iconNavUrl = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffc means both keys were seen. For example, an object with only iconNavUrl leaves
    // 0xfffffffe and takes the reflective path, where iconAsset gets its default of null.
    return if (mask0 == 0xfffffffc.toInt()) {
      HorizontalTopNavSpotIcon(
        iconAsset = iconAsset,
        iconNavUrl = iconNavUrl
      )
    } else {
      // Resolves the constructor taking Integer, String, an int mask and the marker, then stores
      // it in constructorRef so later calls skip the lookup.
      val localConstructor: Constructor<HorizontalTopNavSpotIcon> = this.constructorRef ?:
          HorizontalTopNavSpotIcon::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          iconAsset,
          iconNavUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are written even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: HorizontalTopNavSpotIcon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconAsset")
    nullableIntAdapter.toJson(writer, value_.iconAsset)
    writer.name("iconNavUrl")
    nullableStringAdapter.toJson(writer, value_.iconNavUrl)
    writer.endObject()
  }
}
