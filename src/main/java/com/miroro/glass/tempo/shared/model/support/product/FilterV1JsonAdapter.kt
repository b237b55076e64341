package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi adapter for FilterV1: its object is read past, as no field of it is kept.
 */
class FilterV1JsonAdapter : JsonAdapter<FilterV1>() {
    override fun fromJson(reader: JsonReader): FilterV1 {
        reader.skipValue()
        return FilterV1()
    }

    override fun toJson(writer: JsonWriter, value: FilterV1?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterV1)"
}
