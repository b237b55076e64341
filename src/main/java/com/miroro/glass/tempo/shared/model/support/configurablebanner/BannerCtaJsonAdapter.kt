package com.miroro.glass.tempo.shared.model.support.configurablebanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi adapter for BannerCta: its object is read past, as no field of it is kept.
 */
class BannerCtaJsonAdapter : JsonAdapter<BannerCta>() {
    override fun fromJson(reader: JsonReader): BannerCta {
        reader.skipValue()
        return BannerCta()
    }

    override fun toJson(writer: JsonWriter, value: BannerCta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerCta)"
}
