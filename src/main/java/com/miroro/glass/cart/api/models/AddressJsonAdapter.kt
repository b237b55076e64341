/*
 * Converts an Address to and from a JSON object with Moshi, reading fields in any order and
 * writing them in a fixed order. fromJson collects each known property into a local variable,
 * skips unknown names, and builds the Address only after the whole object has been consumed, while
 * toJson emits all six names. The three address lines may be null, but city, state and postalCode
 * must be present and non-null, otherwise an exception built by Moshi's Util is thrown.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// AUTO GENERATED, DON'T CHANGE MANUALLY
class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {

    /**
     * The order of these names sets the indices that selectName returns in fromJson, so inserting
     * or reordering a name means renumbering the when branches.
     */
    private val options: Options = Options.of("addressLine1", "addressLine2", "addressLine3", "city", "state", "postalCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressLine1")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "city")

    override fun fromJson(reader: JsonReader): Address {
        reader.beginObject()
        var addressLine1: String? = null
        var addressLine2: String? = null
        var addressLine3: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that name is skipped along
            // with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> addressLine1 = nullableStringAdapter.fromJson(reader)
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> addressLine3 = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // a field that is absent is caught after endObject with missingProperty.
                3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                4 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                5 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
            }
        }
        reader.endObject()
        return Address(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("addressLine1"); nullableStringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2"); nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("addressLine3"); nullableStringAdapter.toJson(writer, value_.addressLine3)
        writer.name("city"); stringAdapter.toJson(writer, value_.city)
        writer.name("state"); stringAdapter.toJson(writer, value_.state)
        writer.name("postalCode"); stringAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 29 equals the length of "GeneratedJsonAdapter(Address)".
        return buildString(29) { append("GeneratedJsonAdapter(").append("Address").append(')') }
    }
}
