/*
 * Converts VideoModuleConfig to and from JSON with Moshi, handing the nested call-to-action and
 * Video objects to their own adapters. fromJson tracks the five constructor properties in a
 * bitmask and athModule in a separate flag. It builds the object first and assigns athModule
 * afterwards. toJson writes all six keys, including athModule.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.miroro.glass.tempo.shared.model.support.CallToAction

import java.lang.reflect.Constructor

class VideoModuleConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoModuleConfig>() {
  /**
   * Index 5, athModule, is not a constructor parameter, so its branch leaves mask0 untouched.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoTitle",
      "videoHeading", "videoSubheading", "videoCtaButton", "videoDetails", "athModule")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
      moshi.adapter(CallToAction::class.java, emptySet(), "cta")

  /**
   * Fetched from the Moshi instance, so the Video JSON nested under videoDetails goes through
   * whatever adapter is registered for Video.
   */
  private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(),
      "video")

  @Volatile
  private var constructorRef: Constructor<VideoModuleConfig>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"VideoModuleConfig"})"

  /**
   * Unknown keys are skipped, and a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): VideoModuleConfig {
    var title: String? = null
    var heading: String? = null
    var subHeading: String? = null
    var cta: CallToAction? = null
    var video: Video? = null
    // A bit stays set while its property is absent, so the default is used for it
    var mask0 = -1
    var athModule: String? = null
    // Tells a missing athModule key apart from one given as JSON null, which must still be
    // assigned.
    var athModuleSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          heading = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          subHeading = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          cta = nullableCallToActionAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          video = nullableVideoAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          athModule = nullableStringAdapter.fromJson(reader)
          athModuleSet = true
        }
      }
    }
    reader.endObject()
    val result_: VideoModuleConfig
    // -32 is -1 with the low five bits cleared, so all five keys were present. If only videoTitle
    // came, mask0 is -2 and the reflective constructor applies defaults for the other four.
    if (mask0 == -32) {
      result_ = VideoModuleConfig(
          title = title,
          heading = heading,
          subHeading = subHeading,
          cta = cta,
          video = video
      )
    } else {
      // Cached in the volatile constructorRef after the first lookup; the trailing Int and marker
      // parameters take mask0 and null.
      val localConstructor: Constructor<VideoModuleConfig> = this.constructorRef
          ?: VideoModuleConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, CallToAction::class.java, Video::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      result_ = localConstructor.newInstance(
          title,
          heading,
          subHeading,
          cta,
          video,
          mask0,
          null
      )
    }
    // Assigned after construction and only when the key appeared, so an absent key leaves the
    // value the object was built with.
    if (athModuleSet) {
      result_.athModule = athModule
    }
    return result_
  }

  override fun toJson(writer: JsonWriter, value: VideoModuleConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoTitle")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("videoHeading")
    nullableStringAdapter.toJson(writer, value.heading)
    writer.name("videoSubheading")
    nullableStringAdapter.toJson(writer, value.subHeading)
    writer.name("videoCtaButton")
    nullableCallToActionAdapter.toJson(writer, value.cta)
    writer.name("videoDetails")
    nullableVideoAdapter.toJson(writer, value.video)
    // athModule is written alongside the constructor properties, so reading and then writing an
    // object keeps it.
    writer.name("athModule")
    nullableStringAdapter.toJson(writer, value.athModule)
    writer.endObject()
  }
}
