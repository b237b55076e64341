/*
 * Converts StatusPayload to and from a JSON object keyed IN_PROGRESS, UNPUBLISHED, SYSTEM_PROBLEM
 * and PUBLISHED, matching each key by its position in the options list to one of four nullable
 * strings. Reading never fails on a missing key: a key that is not seen leaves its property null,
 * and unknown keys are skipped. Writing always emits all four keys in a fixed order.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StatusPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<StatusPayload>() {
    private val propertyOptions: JsonReader.Options = JsonReader.Options.of("IN_PROGRESS", "UNPUBLISHED", "SYSTEM_PROBLEM", "PUBLISHED")
    /**
     * One adapter, built with the inProgress label, is shared by all four properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "inProgress")
    override fun fromJson(reader: JsonReader): StatusPayload? {
        var inProgress: String? = null
        var unpublished: String? = null
        var systemProblem: String? = null
        var published: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The returned index follows the order of names in propertyOptions, so that list and
            // the branches below must stay in step.
            val i = reader.selectName(propertyOptions)
            when (i) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> inProgress = stringAdapter.fromJson(reader)
                1 -> unpublished = stringAdapter.fromJson(reader)
                2 -> systemProblem = stringAdapter.fromJson(reader)
                3 -> published = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // There is no required-property check here: an empty object yields a StatusPayload with
        // every field null.
        return StatusPayload(inProgress, unpublished, systemProblem, published)
    }

    override fun toJson(writer: JsonWriter, value_: StatusPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("IN_PROGRESS")
            stringAdapter.toJson(writer, value_.inProgress)
            writer.name("UNPUBLISHED")
            stringAdapter.toJson(writer, value_.unpublished)
            writer.name("SYSTEM_PROBLEM")
            stringAdapter.toJson(writer, value_.systemProblem)
            writer.name("PUBLISHED")
            stringAdapter.toJson(writer, value_.published)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusPayload)"
    }
}
