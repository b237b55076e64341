/*
 * Converts ClickThrough to and from a JSON object with type and value keys, both through one
 * String adapter. It needs no mask or reflection because it always calls the two-argument
 * constructor, passing null for any key not present.
 */
package com.miroro.glass.tempo.shared.model.support.clickThrough

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat

internal class ClickThroughJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClickThrough>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "type")

    public override fun toString()
            : String = StringFormat.build(34, "GeneratedJsonAdapter(ClickThrough)")

    public override fun fromJson(reader: JsonReader): ClickThrough {
        reader.beginObject()
        // Absent keys stay null, a repeated key keeps its last value, and other keys are skipped
        // along with their values.
        var type: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ClickThrough(type, value)
    }

    public override fun toJson(writer: JsonWriter, value: ClickThrough?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when type or value is null. clickThroughHelper is not
        // a constructor property, so it is never serialized.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
