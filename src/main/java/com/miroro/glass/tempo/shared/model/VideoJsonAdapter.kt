/*
 * Converts Video to and from JSON with Moshi. fromJson matches each key against the options table
 * and reads its value with one of three shared nested adapters. It clears one bit of a mask for
 * each property it sees, and that mask then picks either the plain constructor or a reflective
 * constructor that applies defaults. The reflective constructor is cached in a volatile field.
 * toJson writes all thirteen keys in a fixed order using the same nested adapters.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

import java.lang.reflect.Constructor

class VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Video>() {
  /**
   * Index order here must match the when branches in fromJson, from 0 for videoURL to 12 for
   * playPauseAccessibilityInformation. The strings are JSON keys, not property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoURL",
      "autoplay", "sound", "fullscreen", "closedCaptions", "isPlayButtonEnabled", "progressBar",
      "videoAccessibilityInformation", "videoRedirectURL", "posterImage", "playIcon", "loopVideo",
      "playPauseAccessibilityInformation")

  /**
   * Shared by videoUrl and videoRedirectURL; the last argument only names the field in Moshi's
   * error messages.
   */
  private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
      moshi.adapter(CallToAction::class.java, emptySet(), "videoUrl")

  /**
   * One adapter serves every String property, so the name passed is only that of the first.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "autoPlay")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
      "videoThumbnail")

  /**
   * Looked up by reflection the first time the default path runs, then reused. Volatile lets other
   * threads see it, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Video>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Video"})"

  /**
   * Properties never seen stay null here, and their bit in mask0 stays set to mark them for the
   * default value.
   */
  override fun fromJson(reader: JsonReader): Video {
    var videoUrl: CallToAction? = null
    var autoPlay: String? = null
    var sound: String? = null
    var fullScreen: String? = null
    var closedCaptions: String? = null
    var playEnabled: String? = null
    var progressBar: String? = null
    var videoAccessibilityInformation: String? = null
    var videoRedirectURL: CallToAction? = null
    var videoThumbnail: Image? = null
    var playIcon: Image? = null
    var loopVideo: String? = null
    var playPauseAccessibilityInformation: String? = null
    // A bit stays set while its property is absent, so the default is used for it
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, and that key and its whole value are
      // skipped, so unknown keys never fail the parse. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          videoUrl = nullableCallToActionAdapter.fromJson(reader)
          // Clearing bit 0 records that videoURL was present, even if its value was JSON null.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          autoPlay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          sound = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          fullScreen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          closedCaptions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          playEnabled = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          progressBar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          videoAccessibilityInformation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          videoRedirectURL = nullableCallToActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          videoThumbnail = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          playIcon = nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          loopVideo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          playPauseAccessibilityInformation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
      }
    }
    reader.endObject()
    // -8192 is -1 with the low 13 bits cleared, meaning every key was seen, so the ordinary
    // constructor gets every value. With only videoURL present, mask0 is -2 and the else branch
    // runs.
    if (mask0 == -8192) {
      return Video(
          videoUrl = videoUrl,
          autoPlay = autoPlay,
          sound = sound,
          fullScreen = fullScreen,
          closedCaptions = closedCaptions,
          playEnabled = playEnabled,
          progressBar = progressBar,
          videoAccessibilityInformation = videoAccessibilityInformation,
          videoRedirectURL = videoRedirectURL,
          videoThumbnail = videoThumbnail,
          playIcon = playIcon,
          loopVideo = loopVideo,
          playPauseAccessibilityInformation = playPauseAccessibilityInformation
      )
    } else {
      // This constructor takes the thirteen values plus the Int mask and a marker. For each bit
      // still set, it uses the declared default instead of the passed value.
      val localConstructor: Constructor<Video> = this.constructorRef
          ?: Video::class.java.getDeclaredConstructor(CallToAction::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, CallToAction::class.java, Image::class.java,
              Image::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 fills the Int slot and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          videoUrl,
          autoPlay,
          sound,
          fullScreen,
          closedCaptions,
          playEnabled,
          progressBar,
          videoAccessibilityInformation,
          videoRedirectURL,
          videoThumbnail,
          playIcon,
          loopVideo,
          playPauseAccessibilityInformation,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Video?) {
    // A null Video is rejected rather than written; callers that want null output must wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, even for null properties; whether a null one appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("videoURL")
    nullableCallToActionAdapter.toJson(writer, value.videoUrl)
    writer.name("autoplay")
    nullableStringAdapter.toJson(writer, value.autoPlay)
    writer.name("sound")
    nullableStringAdapter.toJson(writer, value.sound)
    writer.name("fullscreen")
    nullableStringAdapter.toJson(writer, value.fullScreen)
    writer.name("closedCaptions")
    nullableStringAdapter.toJson(writer, value.closedCaptions)
    writer.name("isPlayButtonEnabled")
    nullableStringAdapter.toJson(writer, value.playEnabled)
    writer.name("progressBar")
    nullableStringAdapter.toJson(writer, value.progressBar)
    writer.name("videoAccessibilityInformation")
    nullableStringAdapter.toJson(writer, value.videoAccessibilityInformation)
    writer.name("videoRedirectURL")
    nullableCallToActionAdapter.toJson(writer, value.videoRedirectURL)
    writer.name("posterImage")
    nullableImageAdapter.toJson(writer, value.videoThumbnail)
    writer.name("playIcon")
    nullableImageAdapter.toJson(writer, value.playIcon)
    writer.name("loopVideo")
    nullableStringAdapter.toJson(writer, value.loopVideo)
    writer.name("playPauseAccessibilityInformation")
    nullableStringAdapter.toJson(writer, value.playPauseAccessibilityInformation)
    writer.endObject()
  }
}
