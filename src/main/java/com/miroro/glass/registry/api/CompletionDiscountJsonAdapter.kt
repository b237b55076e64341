/*
 * Converts CompletionDiscount to and from a JSON object with the keys code, eligible, terms and
 * value. fromJson collects each key into a nullable local as it appears, in any order, and skips
 * unknown keys. It rejects an explicit null at once and rejects a missing key after the object
 * closes, then builds the object. toJson writes all four keys in one fixed order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompletionDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<CompletionDiscount>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 3
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "eligible", "terms",
        "value")

    /**
     * This one String adapter reads and writes all three string fields: code, terms and value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "eligible")

    override fun fromJson(reader: JsonReader): CompletionDiscount {
        var code: String? = null
        var eligible: Boolean? = null
        var terms: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name in options, or -1 for any key not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields such as
                    // {"extra":1} are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field throws here, at the point of
                    // reading, and names the field.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    eligible = booleanAdapter.fromJson(reader)
                    if (eligible == null) {
                        throw Util.unexpectedNull("eligible", "eligible", reader)
                    }
                }
                2 -> {
                    terms = stringAdapter.fromJson(reader)
                    if (terms == null) {
                        throw Util.unexpectedNull("terms", "terms", reader)
                    }
                }
                3 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__",
                            "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. The checks run in the order code,
        // eligible, terms, value, so only the first missing one is reported; for {"terms":"t"}
        // that is code.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        } else if (eligible == null) {
            throw Util.missingProperty("eligible", "eligible",
                reader)
        } else if (terms == null) {
            throw Util.missingProperty("terms", "terms", reader)
        } else if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        // Every local is non-null by this point, so the smart casts let the non-null constructor
        // be called.
        return CompletionDiscount(code,terms,value,eligible)
    }

    override fun toJson(writer: JsonWriter, value: CompletionDiscount?) {
        // A null top-level value is rejected here; callers that need to write null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException (
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order as options, whatever order they had when read.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("eligible")
        booleanAdapter.toJson(writer, value.eligible)
        writer.name("terms")
        stringAdapter.toJson(writer, value.terms)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CompletionDiscount)"
    }

}
