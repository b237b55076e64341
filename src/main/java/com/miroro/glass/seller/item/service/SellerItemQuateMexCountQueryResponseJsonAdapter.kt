/*
 * Converts SellerItemQuateMexCountQueryResponse to and from a JSON object with one required
 * "payload" key. It passes the nested object to Moshi's adapter for QuateMexPayload, which in turn
 * requires "products". Unknown keys are skipped, and toJson rejects a null value instead of
 * writing JSON null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SellerItemQuateMexCountQueryResponse; unlike the price response, payload is
 * required here.
 */
class SellerItemQuateMexCountQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SellerItemQuateMexCountQueryResponse>() {

    private val payloadOptions = JsonReader.Options.of("payload")
    private val payloadAdapter: JsonAdapter<QuateMexPayload> = moshi.adapter(QuateMexPayload::class.java, emptySet<Annotation>(), "payload")

    override fun fromJson(reader: JsonReader): SellerItemQuateMexCountQueryResponse? {
        var payload: QuateMexPayload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches "payload"; -1 means an unlisted key, so its name and value are both
            // skipped.
            val i = reader.selectName(payloadOptions)
            when (i) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A value that decodes to null throws at once rather than being treated like a
                // missing key.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
            }
        }
        reader.endObject()

        // This runs after endObject, so a missing key is reported only once the object has been
        // fully read; with a repeated key, the last one wins.
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        return SellerItemQuateMexCountQueryResponse(payload = payload)
    }

    override fun toJson(writer: JsonWriter, value_: SellerItemQuateMexCountQueryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("payload")
            payloadAdapter.toJson(writer, value_.payload)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SellerItemQuateMexCountQueryResponse)"
    }
}
