/*
 * Converts MideLorInventoryListQueryResponse to and from a JSON object whose payload key is
 * required, handing the nested object to Moshi's adapter for QuateMexPayload. fromJson scans the
 * keys and skips unknown ones. It builds the response only after the object closes and fails on a
 * missing or null payload. toJson rejects a null response and writes the single key.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MideLorInventoryListQueryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MideLorInventoryListQueryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val quateMexPayloadAdapter: JsonAdapter<QuateMexPayload> =
            moshi.adapter(QuateMexPayload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): MideLorInventoryListQueryResponse {
        var payload: QuateMexPayload? = null
         reader.beginObject()
        while(reader.hasNext()){
            val by = reader.selectName(options)
            when (by) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit JSON null fails here, before the missing-key check; if payload
                    // is repeated, the last value is kept.
                    payload = quateMexPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                    continue
                }

            }
        }
        reader.endObject()
        // A null here means the key never appeared, which raises a missing-property error rather
        // than applying a default.
        return MideLorInventoryListQueryResponse(payload = payload ?:
        throw Util.missingProperty("payload", "payload", reader))
    }

    /**
     * @throws NullPointerException
     */
    override fun toJson(writer: JsonWriter, value_: MideLorInventoryListQueryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("payload")

        quateMexPayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter").append('(').append("MideLorInventoryListQueryResponse").append(')')
    }
}
