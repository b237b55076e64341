/*
 * Reads and writes BadgeContent as a JSON object with two required string keys, type and value.
 * Parsing collects both into locals, skips unknown keys, and builds the object only after the
 * closing brace. A JSON null therefore fails at once through unexpectedNull, while a missing key
 * fails afterwards through missingProperty. toJson writes both keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class BadgeContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BadgeContent>() {
    /**
     * Index 0 is type and index 1 is value, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "value",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): BadgeContent {
        var type: String? = null
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "type", "type",
                        reader,
                    )
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "value__", "value",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so the whole object is consumed before a missing key is
        // reported; with duplicate keys the last value read is used.
        return BadgeContent(
            type = type ?: throw missingProperty(
                "type", "type", reader,
            ),
            value = value_ ?: throw missingProperty(
                "value__", "value", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: BadgeContent?) {
        // Throws instead of writing JSON null, so this adapter only handles present values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BadgeContent)"
}
