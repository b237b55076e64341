/*
 * Converts VideoDetails to and from a flat JSON object of eleven string keys, all handled by one
 * shared String adapter. The position of each name in options is both the index selectName returns
 * and the mask bit cleared when that key is read, so options, the when branches and the bit values
 * must stay aligned. When every key was present, fromJson calls the primary constructor. Otherwise
 * it goes through a cached reflective default-argument constructor that fills in defaults for the
 * bits still set. toJson writes all eleven keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

internal class VideoDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoDetails>() {
    /**
     * This order fixes the indices 0 to 10 used by fromJson, so inserting a name in the middle
     * shifts every later index and bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("assetId", "autoplay",
            "mobileVideoURL", "videoControl", "closedCaptions", "fullscreen",
            "isPlayButtonEnabled", "posterImage", "progressBar", "sound", "closedCaptionsUrl")

    /**
     * Only assetId is named here, yet this same adapter reads and writes all eleven properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "assetId")

    /**
     * Looked up only the first time some key is missing, then reused. A concurrent first use may
     * repeat the lookup, which finds an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<VideoDetails>? = null

    public override fun toString()
            : String = StringFormat.build(34, "GeneratedJsonAdapter(VideoDetails)")

    public override fun fromJson(reader: JsonReader): VideoDetails {
        reader.beginObject()
        // Starts with all bits set. Reading the key at option index n clears bit n whatever value
        // it held, null included.
        var mask: Int = -1
        var assetId: String? = null
        var autoplay: String? = null
        var mobileVideoURL: String? = null
        var videoControl: String? = null
        var closedCaptions: String? = null
        var fullscreen: String? = null
        var isPlayButtonEnabled: String? = null
        var posterImage: String? = null
        var progressBar: String? = null
        var sound: String? = null
        var closedCaptionsUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options is consumed along with its value, so unknown keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    assetId = stringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value; its bit is already clear, so
                    // the mask does not change.
                    mask = mask and 1.inv()
                }

                1 -> {
                    autoplay = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    mobileVideoURL = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    videoControl = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    closedCaptions = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    fullscreen = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    isPlayButtonEnabled = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    posterImage = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    progressBar = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    sound = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    closedCaptionsUrl = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 10 cleared is -2048, so this holds only when all eleven keys appeared
        // at least once.
        return if (mask == -2048) {
            @Suppress("UNCHECKED_CAST")
            VideoDetails(assetId, autoplay, mobileVideoURL, videoControl, closedCaptions,
                fullscreen, isPlayButtonEnabled, posterImage, progressBar, sound, closedCaptionsUrl)
        } else {
            // For example, with only assetId and sound present, mask is -1 & ~1 & ~512 = -514, so
            // the constructor uses defaults for the other nine. Since every VideoDetails default
            // is null, the result matches passing null for them.
            var constructorLocal = constructorCache
            if (constructorLocal == null) {
                // The eleven Strings, the int mask and the marker class match the synthetic
                // constructor Kotlin emits for a class with default arguments; the Strings must
                // follow the property order.
                constructorLocal =
                    VideoDetails::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = constructorLocal
            }
            @Suppress("UNCHECKED_CAST")
            constructorLocal.newInstance(assetId, autoplay, mobileVideoURL, videoControl,
                closedCaptions, fullscreen, isPlayButtonEnabled, posterImage,
                progressBar, sound, closedCaptionsUrl, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: VideoDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetId")
        stringAdapter.toJson(writer, value.assetId)
        writer.name("autoplay")
        stringAdapter.toJson(writer, value.autoplay)
        writer.name("mobileVideoURL")
        stringAdapter.toJson(writer, value.mobileVideoURL)
        writer.name("videoControl")
        stringAdapter.toJson(writer, value.videoControl)
        writer.name("closedCaptions")
        stringAdapter.toJson(writer, value.closedCaptions)
        writer.name("fullscreen")
        stringAdapter.toJson(writer, value.fullscreen)
        writer.name("isPlayButtonEnabled")
        stringAdapter.toJson(writer, value.isPlayButtonEnabled)
        writer.name("posterImage")
        stringAdapter.toJson(writer, value.posterImage)
        writer.name("progressBar")
        stringAdapter.toJson(writer, value.progressBar)
        writer.name("sound")
        stringAdapter.toJson(writer, value.sound)
        writer.name("closedCaptionsUrl")
        stringAdapter.toJson(writer, value.closedCaptionsUrl)
        writer.endObject()
    }
}
