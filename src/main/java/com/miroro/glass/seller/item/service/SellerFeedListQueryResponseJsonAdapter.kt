/*
 * Reads and writes SellerFeedListQueryResponse as a JSON object whose one key, payload, is
 * required. Because the field has no default, no mask or reflective constructor is needed. A null
 * value fails inside the loop and a missing key fails after it, so the constructor only ever
 * receives a non-null payload.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SellerFeedListQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SellerFeedListQueryResponse>() {
    private val _options: JsonReader.Options = JsonReader.Options.of("payload")
    private val _payloadAdapter: JsonAdapter<SellerFeedPayload> = moshi.adapter<SellerFeedPayload>(
        SellerFeedPayload::class.java,
        setOf<Annotation>(),
        "payload"
    )

    override fun fromJson(reader: JsonReader): SellerFeedListQueryResponse {
        reader.beginObject()
        var payload: SellerFeedPayload? = null

        while (reader.hasNext()) {
            when (reader.selectName(_options)) {
                0 -> {
                    // A repeated payload key overwrites the earlier value, so the last one wins.
                    payload = _payloadAdapter.fromJson(reader)
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Null here can only mean the key never appeared, since a present null already threw.
        return if (payload == null) {
            throw Util.missingProperty("payload", "payload", reader)
        } else {
            SellerFeedListQueryResponse(payload)
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerFeedListQueryResponse?) {
        var value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payload")
        _payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 49 is the exact length of the built string: 20 + 1 + 27 + 1.
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("SellerFeedListQueryResponse")
        sb.append(')')
        return sb.toString()
    }
}
