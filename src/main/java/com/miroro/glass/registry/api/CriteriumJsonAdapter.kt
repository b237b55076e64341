/*
 * Reads and writes Criterium as a JSON object with the keys name and value. Unknown keys are
 * skipped. Either field being null or absent throws, and output always lists name before value.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CriteriumJsonAdapter(moshi: Moshi): JsonAdapter<Criterium>()  {

    /**
     * The index of each key here is the branch number matched in fromJson: 0 for name, 1 for
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    /**
     * A single String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun fromJson(reader: JsonReader): Criterium {
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than name or value is dropped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit null is rejected as soon as it is read.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // After the object closes, a key that never appeared throws. name is checked first, so an
        // object missing both reports name.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return Criterium(name,value)
    }

    override fun toJson(writer: JsonWriter, value: Criterium?) {
        // Null cannot be written directly; nullSafe() must wrap the adapter for that.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Criterium)"
    }

}
