/*
 * Reads and writes SocialInfo as a JSON object with socialHandleName and videoMetadata keys,
 * handing each value to its own Moshi adapter. fromJson clears one mask bit per key it meets,
 * skips unknown keys, and uses the plain constructor only when both keys appeared. Otherwise it
 * passes the mask to Kotlin's defaults constructor, whose lookup is cached in constructorRef. Both
 * fields are nullable, so JSON nulls are stored as given.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.miroro.glass.tempo.shared.component.videocard.viewstate.VideoMetaData
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SocialInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocialInfo>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("socialHandleName", "videoMetadata")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "socialHandleName")

  private val videoMetadataAdapter: JsonAdapter<VideoMetaData?> =
      moshi.adapter(VideoMetaData::class.java, emptySet(), "videoMetadata")

  @Volatile
  private var constructorRef: Constructor<SocialInfo>? = null

  public override fun fromJson(reader: JsonReader): SocialInfo {
    // Bit 0 tracks socialHandleName and bit 1 tracks videoMetadata; a bit still set means the key
    // was absent, so that parameter takes its default.
    var mask0 = -1
    var socialHandleName: String? = null
    var videoMetadata: VideoMetaData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          socialHandleName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          videoMetadata = videoMetadataAdapter.fromJson(reader)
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
    // 0xfffffffc is -1 with bits 0 and 1 cleared; for example, input with only socialHandleName
    // gives 0xfffffffd, so the reflective call runs with bit 1 set and videoMetadata takes its
    // default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SocialInfo(

          socialHandleName = socialHandleName,
          videoMetadata = videoMetadata
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SocialInfo> = this.constructorRef ?:
      SocialInfo::class.java.getDeclaredConstructor(
          String::class.java,
          VideoMetaData::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          socialHandleName,
          videoMetadata,
          mask0,
          null
      )
    }
  }

  /**
   * Both names are written every time, and how a null value is emitted is left to the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SocialInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("socialHandleName")
    stringAdapter.toJson(writer, value_.socialHandleName)
    writer.name("videoMetadata")
    videoMetadataAdapter.toJson(writer, value_.videoMetadata)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SocialInfo").append(')') }
}
