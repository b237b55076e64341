/*
 * Converts SlotRequestSellerInfo to and from a JSON object with a single sellerId key. Because
 * sellerId has no default, fromJson needs no mask and no reflective constructor. It skips other
 * keys and fails when sellerId is null or missing.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotRequestSellerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SlotRequestSellerInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sellerId")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sellerId")

    override fun toString(): String = StringBuilder(43).apply {
        append("GeneratedJsonAdapter(").apply {
            append("SlotRequestSellerInfo")
            append(')')
        }
    }.toString()

    override fun fromJson(reader: JsonReader): SlotRequestSellerInfo {
        var sellerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once, so sellerId is null
                    // after the loop only when the key never appeared.
                    sellerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerId",
                            "sellerId", reader)
                }
            }
        }
        reader.endObject()
        // This runs after the whole object is read: a missing key throws missingProperty, and a
        // repeated key keeps its last value.
        return SlotRequestSellerInfo(sellerId ?: throw Util.missingProperty("sellerId",
                "sellerId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SlotRequestSellerInfo?) {
        // Rejects a null value; callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sellerId")
        stringAdapter.toJson(writer, value_.sellerId)
        writer.endObject()
    }
}
