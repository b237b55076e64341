/*
 * Reads and writes SellerFeedPayload as a JSON object with results, totalResults, limit and
 * offset, passing each value to an adapter from Moshi. results and totalResults are required and
 * rejected when null or absent. limit and offset share one nullable adapter and may be null. A bit
 * mask tracks which of these two optional keys appeared. With both present the constructor is
 * called directly; otherwise a cached reflective constructor receives the mask, so any missing one
 * takes its null default.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SellerFeedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SellerFeedPayload>() {
    private val _options: JsonReader.Options = JsonReader.Options.of("results", "totalResults", "limit", "offset")
    private val _resultsAdapter: JsonAdapter<FeedList> = moshi.adapter<FeedList>(
        FeedList::class.java,
        setOf<Annotation>(),
        "results"
    )
    /**
     * Uses the primitive Int type, unlike the boxed Integer used below for limit and offset.
     */
    private val _totalResultsAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        setOf<Annotation>(),
        "totalResults"
    )
    /**
     * Int::class.javaObjectType requests boxed Integer, so JSON null is accepted. This one adapter
     * serves both limit and offset.
     */
    private val _nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        setOf<Annotation>(),
        "limit"
    )
    @Volatile
    private var _constructorCache: Constructor<SellerFeedPayload>? = null

    override fun fromJson(reader: JsonReader): SellerFeedPayload {
        reader.beginObject()
        var results: FeedList? = null
        var totalResults: Int? = null
        var limit: Int? = null
        var offset: Int? = null
        // Bit 2 (value 4) marks limit and bit 3 (value 8) marks offset, matching their parameter
        // positions. The required fields never clear a bit.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(_options)) {
                0 -> {
                    results = _resultsAdapter.fromJson(reader)
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
                1 -> {
                    totalResults = _totalResultsAdapter.fromJson(reader)
                    val totalResults_ = totalResults
                    if (totalResults_ == null) {
                        throw Util.unexpectedNull("totalResults", "totalResults", reader)
                    }
                }
                2 -> {
                    limit = _nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    offset = _nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 with bits 4 and 8 cleared is -13. This is reached only when both the limit and offset
        // keys were read, even if their values were null.
        return if (mask == -13) {
            if (results == null) {
                throw Util.missingProperty("results", "results", reader)
            }
            if (totalResults == null) {
                throw Util.missingProperty("totalResults", "totalResults", reader)
            }
            SellerFeedPayload(results, totalResults, limit, offset)
        } else {
            var constructor = _constructorCache
            if (constructor == null) {
                // The two Integer.TYPE entries are totalResults and the trailing mask, and the
                // boxed entries are limit and offset. This order must follow the data class
                // parameters.
                constructor = SellerFeedPayload::class.java.getDeclaredConstructor(
                    FeedList::class.java,
                    Integer.TYPE,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                _constructorCache = constructor
            }
            
            if (results == null) {
                throw Util.missingProperty("results", "results", reader)
            }

            if (totalResults == null) {
                throw Util.missingProperty("totalResults", "totalResults", reader)
            }
            
            // Example: a body with results, totalResults and limit only ends with mask -5. Bit 3
            // is still set, so offset takes its default of null.
            constructor.newInstance(results, totalResults, limit, offset, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerFeedPayload?) {
        var value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("results")
        _resultsAdapter.toJson(writer, value.results)
        writer.name("totalResults")
        _totalResultsAdapter.toJson(writer, value.totalResults)
        writer.name("limit")
        _nullableIntAdapter.toJson(writer, value.limit)
        writer.name("offset")
        _nullableIntAdapter.toJson(writer, value.offset)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact length of the built string: 20 + 1 + 17 + 1.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("SellerFeedPayload")
        sb.append(')')
        return sb.toString()
    }
}
