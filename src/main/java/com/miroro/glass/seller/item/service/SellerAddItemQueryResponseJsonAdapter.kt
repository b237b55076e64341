/*
 * Reads and writes SellerAddItemQueryResponse, where "payload" is required and "header" and
 * "status" have Kotlin defaults. While scanning, fromJson clears a bit in mask0 for each defaulted
 * key it meets. If every defaulted key was present, it builds the object with the primary
 * constructor. Otherwise it uses the Kotlin default-argument constructor, which is found by
 * reflection once and cached in constructorRef, and which applies the defaults for the bits still
 * set.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class SellerAddItemQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SellerAddItemQueryResponse>() {
    private val options = JsonReader.Options.of("header", "payload", "status")
    private val headerAdapter: JsonAdapter<Header?> = moshi.adapter(Header::class.java, emptySet(), "header")
    private val payloadAdapter: JsonAdapter<SellerAddItemPayload> = moshi.adapter(SellerAddItemPayload::class.java, emptySet(), "payload")
    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Volatile so that a constructor cached on one thread is seen by other threads. If two threads
     * look it up at once, each stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SellerAddItemQueryResponse>? = null

    override fun toString(): String {
        return StringFormat.build(48, "GeneratedJsonAdapter(SellerAddItemQueryResponse)")
    }


    override fun fromJson(reader: JsonReader): SellerAddItemQueryResponse {
        reader.beginObject()
        var mask0 = -1
        var header: Header? = null
        var payload: SellerAddItemPayload? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    header = headerAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so {"header":null} keeps header
                    // null rather than giving Header().
                    mask0 = mask0 and 1.inv()
                }
                1 -> payload = payloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
                2 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark defaulted properties that were absent from the JSON.
        return if (mask0 == -6) {
            SellerAddItemQueryResponse(header, payload ?: throw Util.missingProperty("payload", "payload", reader), status)
        } else {
            val localConstructor = this.constructorRef
                ?: SellerAddItemQueryResponse::class.java.getDeclaredConstructor(Header::class.java, SellerAddItemPayload::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            // The missing-payload check runs before newInstance, so an absent "payload" fails the
            // same way on both paths.
            localConstructor.newInstance(header, payload ?: throw Util.missingProperty("payload", "payload", reader), status, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerAddItemQueryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value.header)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
