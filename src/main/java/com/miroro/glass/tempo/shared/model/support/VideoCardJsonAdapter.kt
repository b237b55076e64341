/*
 * Reads and writes VideoCard as a JSON object with one key, videoDetails, and hands the nested
 * value to a Moshi adapter for VideoDetails. fromJson records in a bit mask whether that key
 * appeared. If it did, the card is built with the plain constructor. Otherwise it is built through
 * a default-argument constructor found by reflection and kept in constructorCache after the first
 * lookup.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

internal class VideoCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("videoDetails")

    private val videoDetailsAdapter: JsonAdapter<VideoDetails> =
        moshi.adapter(VideoDetails::class.java, emptySet(),
            "videoDetails")

    /**
     * Filled on the first read that lacks videoDetails. It is volatile so other threads see the
     * stored constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<VideoCard>? = null

    public override fun toString()
            : String = StringFormat.build(31, "GeneratedJsonAdapter(VideoCard)")

    public override fun fromJson(reader: JsonReader): VideoCard {
        reader.beginObject()
        // Each set bit marks a constructor argument still missing. Bit 0 is videoDetails, so -1
        // means the key was absent and -2 means it was read, even if its JSON value was null.
        var mask: Int = -1
        var videoDetails: VideoDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    videoDetails = videoDetailsAdapter.fromJson(reader)
                    mask = mask and -2
                }
            }
        }
        reader.endObject()
        return if (mask == -2) {
            @Suppress("UNCHECKED_CAST")
            VideoCard(videoDetails)
        } else {
            // With mask -1 the Kotlin default-argument constructor uses VideoCard's default for
            // videoDetails; the trailing null fills the marker parameter.
            var constructorLocal = constructorCache
            if (constructorLocal == null) {
                constructorLocal =
                    VideoCard::class.java.getDeclaredConstructor(VideoDetails::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorCache = constructorLocal
            }
            @Suppress("UNCHECKED_CAST")
            constructorLocal.newInstance(videoDetails, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: VideoCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoDetails")
        videoDetailsAdapter.toJson(writer, value.videoDetails)
        writer.endObject()
    }
}
