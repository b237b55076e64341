/*
 * Converts WriteAReviewBannerProductImage to and from JSON objects with the keys src and assetId.
 * fromJson reads the keys in any order and records in a bit mask which ones appeared. It then
 * builds the object either directly or through the Kotlin defaults constructor, which is looked up
 * once and cached in constructorRef. toJson writes both keys every time.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WriteAReviewBannerProductImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WriteAReviewBannerProductImage>() {
  /**
   * Position in this list gives the branch numbers in fromJson: 0 for src, 1 for assetId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("src", "assetId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "src")

  @Volatile
  private var constructorRef: Constructor<WriteAReviewBannerProductImage>? = null

  public override fun fromJson(reader: JsonReader): WriteAReviewBannerProductImage {
    var src: String? = null
    var assetId: String? = null
    // Starts with all bits set. Each key that is read clears its own bit, so a bit still set tells
    // the defaults constructor to use that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          src = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          assetId = stringAdapter.fromJson(reader)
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
    // When both keys were read, -1 with bits 0 and 1 cleared is 0xfffffffc, so every value is
    // known and the plain constructor is enough.
    if (mask0 == 0xfffffffc.toInt()) {
      return WriteAReviewBannerProductImage(
          src = src,
          assetId = assetId
      )
    }
    // Otherwise some key was absent. For example, if only src was read, the mask is 0xfffffffd,
    // and the constructor taking the mask and a null marker fills assetId with its default.
    val localConstructor = this.constructorRef
        ?: WriteAReviewBannerProductImage::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        src,
        assetId,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WriteAReviewBannerProductImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.name("assetId")
    stringAdapter.toJson(writer, value_.assetId)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"WriteAReviewBannerProductImage"})"
}
