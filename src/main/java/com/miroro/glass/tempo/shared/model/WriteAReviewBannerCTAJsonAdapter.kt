package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi adapter for WriteAReviewBannerCTA: its object is read past, as no field of it is kept.
 */
class WriteAReviewBannerCTAJsonAdapter : JsonAdapter<WriteAReviewBannerCTA>() {
    override fun fromJson(reader: JsonReader): WriteAReviewBannerCTA {
        reader.skipValue()
        return WriteAReviewBannerCTA()
    }

    override fun toJson(writer: JsonWriter, value: WriteAReviewBannerCTA?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WriteAReviewBannerCTA)"
}
