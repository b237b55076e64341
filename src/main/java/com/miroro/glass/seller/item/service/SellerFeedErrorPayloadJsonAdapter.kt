/*
 * Reads and writes SellerFeedErrorPayload, whose "results" list and "totalResults" count are both
 * optional with null defaults. fromJson records in mask0 which of the two keys appeared. If both
 * did, it builds through the primary constructor. Otherwise it uses the default-argument
 * constructor, looked up by reflection and cached in constructorRef. No key is required, so {}
 * parses to an instance with both fields at their defaults.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class SellerFeedErrorPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SellerFeedErrorPayload>() {
    private val options = JsonReader.Options.of("results", "totalResults")
    /**
     * The List<ItemFeedError> type is built with Types so that Moshi resolves the element adapter
     * for ItemFeedError.
     */
    private val resultsAdapter: JsonAdapter<List<ItemFeedError>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ItemFeedError::class.java), emptySet(), "results")
    private val totalResultsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalResults")

    @Volatile
    private var constructorRef: Constructor<SellerFeedErrorPayload>? = null

    override fun toString(): String {
        return StringFormat.build(44, "GeneratedJsonAdapter(SellerFeedErrorPayload)")
    }


    override fun fromJson(reader: JsonReader): SellerFeedErrorPayload {
        reader.beginObject()
        var mask0 = -1
        var results: List<ItemFeedError>? = null
        var totalResults: Int? = null
        var constructor: Constructor<SellerFeedErrorPayload>
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    results = resultsAdapter.fromJson(reader)
                    // Bit 0 tracks "results" and bit 1 tracks "totalResults". The bit is cleared
                    // even when the JSON value is null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    totalResults = totalResultsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark defaulted properties that were absent from the JSON.
        if (mask0 == -4) {
            return SellerFeedErrorPayload(results, totalResults)
        }
        val localConstructor = this.constructorRef
        if (localConstructor == null) {
            constructor = SellerFeedErrorPayload::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        } else {
            constructor = localConstructor
        }

        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
        return constructor.newInstance(results, totalResults, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SellerFeedErrorPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.name("totalResults")
        totalResultsAdapter.toJson(writer, value.totalResults)
        writer.endObject()
    }
}
