/*
 * Reads and writes SellerFeedErrorQueryResponse, a wrapper with one optional "payload" object that
 * Moshi's SellerFeedErrorPayload adapter decodes. fromJson records in mask0 whether "payload"
 * appeared. If it did, the primary constructor is used. If not, the default-argument constructor
 * is found by reflection, cached in constructorRef and called with the mask so that the default
 * applies.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class SellerFeedErrorQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SellerFeedErrorQueryResponse>() {
    private val options = JsonReader.Options.of("payload")
    private val payloadAdapter: JsonAdapter<SellerFeedErrorPayload?> = moshi.adapter(SellerFeedErrorPayload::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<SellerFeedErrorQueryResponse>? = null

    override fun toString(): String {
        return StringFormat.build(50, "GeneratedJsonAdapter(SellerFeedErrorQueryResponse)")
    }


    override fun fromJson(reader: JsonReader): SellerFeedErrorQueryResponse {
        reader.beginObject()
        var mask0 = -1
        var payload: SellerFeedErrorPayload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                    // Set directly to -2, which is -1 with bit 0 cleared, because payload is the
                    // only defaulted property. A JSON null still counts as present.
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        // A still-set bit means "payload" was absent and takes its default.
        return if (mask0 == -2) {
            SellerFeedErrorQueryResponse(payload)
        } else {
            val localConstructor = this.constructorRef
                ?: SellerFeedErrorQueryResponse::class.java.getDeclaredConstructor(SellerFeedErrorPayload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            // On this path mask0 is still -1, so payload takes its default. The final null fills
            // the DEFAULT_CONSTRUCTOR_MARKER slot.
            localConstructor.newInstance(payload, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerFeedErrorQueryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
