/*
 * Reads and writes DeliveryLabel as a JSON object with the keys prefix and suffix, using one
 * String adapter for both. The class declares no defaults, so fromJson needs no bitmask or
 * reflection: both keys must be present and non-null, or parsing fails with a JsonDataException.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryLabelJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryLabel>() {

    private val options = JsonReader.Options.of("prefix", "suffix")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "prefix")

    override fun fromJson(reader: JsonReader): DeliveryLabel {
        var prefix: String? = null
        var suffix: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws through unexpectedNull; a key given twice keeps the last
                // value.
                0 -> prefix = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prefix", "prefix", reader)
                1 -> suffix = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("suffix", "suffix", reader)
                -1 -> {
                    // Keys other than prefix and suffix are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key missing from the object throws through missingProperty, and only after the whole
        // object has been consumed.
        return DeliveryLabel(
            prefix = prefix ?: throw Util.missingProperty("prefix", "prefix", reader),
            suffix = suffix ?: throw Util.missingProperty("suffix", "suffix", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryLabel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("prefix")
        stringAdapter.toJson(writer, value.prefix)
        writer.name("suffix")
        stringAdapter.toJson(writer, value.suffix)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryLabel)"
}
