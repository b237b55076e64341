/*
 * Converts WalmartPlusBannerVideoVariant to and from a JSON object of five keys, using an Image
 * adapter for videoPlayImage and one String adapter for the other four. fromJson tracks which keys
 * are present in a bit mask. It builds the object directly when all five appeared, and otherwise
 * through a cached reflective constructor that applies the class's null defaults for the missing
 * ones. toJson writes the three flag keys from the raw underscore-prefixed properties, not from
 * their parsed lazy values.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class WalmartPlusBannerVideoVariantJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusBannerVideoVariant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videoPlayImage", "url", "showMuteButton", "mutedVideo",
      "enableClosedCaption")

  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "videoPlayImage")

  /**
   * This adapter is requested under the name url, but it also reads and writes showMuteButton,
   * mutedVideo and enableClosedCaption.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  @Volatile
  private var constructorCache: Constructor<WalmartPlusBannerVideoVariant>? = null

  override fun fromJson(reader: JsonReader): WalmartPlusBannerVideoVariant? {
    var videoPlayImage: Image? = null
    var url: String? = null
    var showMuteButton: String? = null
    var mutedVideo: String? = null
    var enableClosedCaption: String? = null
    // Bits 1, 2, 4, 8 and 16 follow the key order in options, and clearing all five gives -32.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { // videoPlayImage
          videoPlayImage = imageAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> { // url
          url = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> { // showMuteButton
          showMuteButton = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> { // mutedVideo
          mutedVideo = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> { // enableClosedCaption
          enableClosedCaption = stringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a payload with only url leaves the mask at -3, so every field except url takes
    // its null default through the constructor below.
    return if (mask == -32) {
      WalmartPlusBannerVideoVariant(videoPlayImage, url, showMuteButton, mutedVideo, enableClosedCaption)
    } else {
      val localConstructor: Constructor<WalmartPlusBannerVideoVariant> = this.constructorCache
          ?: WalmartPlusBannerVideoVariant::class.java.getDeclaredConstructor(Image::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
          }
      // The trailing null fills the constructor-marker parameter, which carries no data.
      localConstructor.newInstance(
          videoPlayImage,
          url,
          showMuteButton,
          mutedVideo,
          enableClosedCaption,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WalmartPlusBannerVideoVariant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoPlayImage")
    imageAdapter.toJson(writer, value_.videoPlayImage)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("showMuteButton")
    stringAdapter.toJson(writer, value_._showMuteButton)
    writer.name("mutedVideo")
    stringAdapter.toJson(writer, value_._mutedVideo)
    writer.name("enableClosedCaption")
    stringAdapter.toJson(writer, value_._enableClosedCaption)
    writer.endObject()
  }

  /**
   * The capacity 51 equals the length of the built string,
   * GeneratedJsonAdapter(WalmartPlusBannerVideoVariant).
   */
  override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("WalmartPlusBannerVideoVariant").append(')') }
}
