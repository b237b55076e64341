/*
 * Converts ReviewContextSummary to and from a JSON object with optional id and sentence keys. An
 * absent key and an explicit null both give a null field, so no mask or defaults constructor is
 * needed. Unknown keys are skipped.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewContextSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewContextSummary>() {
    private final val options: JsonReader.Options = JsonReader.Options.of("id", "sentence")
    /**
     * One nullable string adapter serves both keys.
     */
    private final val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ReviewContextSummary")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ReviewContextSummary {
        var id: String? = null
        var sentence: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> sentence = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built directly, because any set of present keys, including none, gives a valid object.
        return ReviewContextSummary(
            id = id,
            sentence = sentence,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewContextSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go through the nullable adapter as JSON null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("sentence")
        nullableStringAdapter.toJson(writer, value_.sentence)
        writer.endObject()
    }
}
