/*
 * Converts PreviousPickupStore to and from a two-key JSON object, using one nullable String
 * adapter for both fields. fromJson skips unknown keys and leaves absent ones null, while toJson
 * writes storeId and then postalCode.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreviousPickupStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PreviousPickupStore>() {

    /**
     * Indices 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "postalCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storeId")

    override fun fromJson(reader: JsonReader): PreviousPickupStore? {
        reader.beginObject()
        var storeId: String? = null
        var postalCode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> storeId = stringAdapter.fromJson(reader)
                1 -> postalCode = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return PreviousPickupStore(storeId, postalCode)
    }

    /**
     * A null store throws instead of writing JSON null; callers that may pass null need the
     * nullSafe() wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: PreviousPickupStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)

        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreviousPickupStore)"
    }
}
