/*
 * Converts MPDeliverySlotsInput to and from a JSON object with the keys "mpStoreId" and
 * "sellerId". Both fields are nullable and have no defaults, so fromJson calls the constructor
 * directly and leaves an absent key as null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MPDeliverySlotsInputJsonAdapter(moshi: Moshi) : JsonAdapter<MPDeliverySlotsInput>() {
    /**
     * The position of each name here is the index that selectName returns below.
     */
    private val options = JsonReader.Options.of("mpStoreId", "sellerId")

    /**
     * A single nullable String adapter serves both fields.
     */
    private val mpStoreIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mpStoreId")

    override fun fromJson(reader: JsonReader): MPDeliverySlotsInput {
        var mpStoreId: String? = null
        var sellerId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave the field null.
                0 -> mpStoreId = mpStoreIdAdapter.fromJson(reader)
                1 -> sellerId = mpStoreIdAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No presence mask is needed because every parameter takes null, whether or not its key
        // was present.
        return MPDeliverySlotsInput(mpStoreId, sellerId)
    }

    override fun toJson(writer: JsonWriter, value: MPDeliverySlotsInput?) {
        if (value == null) {
            // Only a null root is rejected; null fields are handed to the string adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mpStoreId")
        mpStoreIdAdapter.toJson(writer, value.mpStoreId)
        writer.name("sellerId")
        mpStoreIdAdapter.toJson(writer, value.sellerId)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("MPDeliverySlotsInput").append(')')
    }
}
