/*
 * Converts PreviousStore to and from a JSON object with three required string keys. The class
 * declares no defaults, so fromJson needs no mask or reflection. It collects the values in any key
 * order and then constructs the object directly. A null value fails as soon as it is read, and a
 * missing key fails only after the whole object has been consumed.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PreviousStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PreviousStore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "accessPointId",
            "postalCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storeId")

    public override fun fromJson(reader: JsonReader): PreviousStore? {
        reader.beginObject()

        var storeId: String? = null
        var accessPointId: String? = null
        var postalCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            // A repeated key overwrites the earlier value.
            0 -> storeId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("storeId", "storeId", reader)
            1 -> accessPointId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("accessPointId", "accessPointId", reader)
            2 -> postalCode = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("postalCode", "postalCode", reader)
            }
        }
        reader.endObject()
        // These checks run only after endObject, so an absent key is reported with the reader
        // already past the object; when several keys are missing, storeId is checked first.
        return PreviousStore(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            accessPointId = accessPointId ?: throw Util.missingProperty("accessPointId", "accessPointId", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PreviousStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order, though fromJson accepts them in any order.
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("accessPointId")
        stringAdapter.toJson(writer, value_.accessPointId)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PreviousStore").append(')') }
}
