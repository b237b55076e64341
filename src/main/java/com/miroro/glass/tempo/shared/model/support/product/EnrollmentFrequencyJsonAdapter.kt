package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi adapter for EnrollmentFrequency: the frequency object is read past, as no field of it is kept.
 */
class EnrollmentFrequencyJsonAdapter : JsonAdapter<EnrollmentFrequency>() {
    override fun fromJson(reader: JsonReader): EnrollmentFrequency {
        reader.skipValue()
        return EnrollmentFrequency()
    }

    override fun toJson(writer: JsonWriter, value: EnrollmentFrequency?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EnrollmentFrequency)"
}
