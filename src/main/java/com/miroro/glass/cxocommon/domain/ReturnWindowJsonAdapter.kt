/*
 * Converts ReturnWindow to and from a JSON object in which both value and unitType are required.
 * Each key is read into a nullable local. An explicit JSON null fails as soon as it is read, while
 * an absent key fails only when the object is built. toJson writes both keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ReturnWindowJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnWindow>() {
    private final val options: JsonReader.Options = JsonReader.Options.of("value", "unitType")
    private final val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "value")
    private final val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unitType")
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("ReturnWindow")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ReturnWindow {
        var value: Int? = null
        var unitType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key is rejected here, before the object is built.
                0 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> unitType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitType", "unitType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave their locals null, so the elvis throws. For example, {"value":30}
        // fails on unitType.
        return ReturnWindow(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            unitType = unitType ?: throw Util.missingProperty("unitType", "unitType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReturnWindow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("unitType")
        stringAdapter.toJson(writer, value_.unitType)
        writer.endObject()
    }
}
