/*
 * Converts SellerFeedIngestionErrorPayload to and from a JSON object with the keys offset, limit,
 * itemDetails, ingestionErrors and feedId, passing each value to an adapter obtained from the
 * Moshi instance. Reading collects each field into a local and rejects a null or missing value for
 * the four fields other than feedId. A bit mask records whether feedId appeared. If it did, the
 * class constructor is called directly; if not, a constructor found by reflection receives the
 * mask, whose set bits mark parameters left to their defaults. That reflective constructor is
 * looked up once and then reused from a cache.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util.parcel.JsonUtil
import java.lang.reflect.Constructor

internal class SellerFeedIngestionErrorPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SellerFeedIngestionErrorPayload>() {
    /**
     * Key order fixes the index that selectName returns, from offset at 0 to feedId at 4, and the
     * branches in fromJson depend on it.
     */
    val _options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "itemDetails", "ingestionErrors", "feedId")

    val _intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        setOf<Annotation>(),
        "offset"
    )

    val _itemDetailsAdapter: JsonAdapter<ItemDetails> = moshi.adapter<ItemDetails>(
        ItemDetails::class.java,
        setOf<Annotation>(),
        "itemDetails"
    )

    val _ingestionErrorsAdapter: JsonAdapter<IngestionErrors> = moshi.adapter<IngestionErrors>(
        IngestionErrors::class.java,
        setOf<Annotation>(),
        "ingestionErrors"
    )

    val _stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        setOf<Annotation>(),
        "feedId"
    )

    /**
     * Volatile makes a cached constructor visible to every thread. Concurrent first reads may each
     * look it up and store it, and either result is the same constructor.
     */
    @Volatile
    var _constructorCache: Constructor<SellerFeedIngestionErrorPayload>? = null

    override fun fromJson(reader: JsonReader): SellerFeedIngestionErrorPayload {
        reader.beginObject()
        var offset: Int? = null
        var limit: Int? = null
        var itemDetails: ItemDetails? = null
        var ingestionErrors: IngestionErrors? = null
        var feedId: String? = null
        // Starts with every bit set. Only reading feedId clears a bit (bit 4, value 16), so after
        // the loop the mask is either -1 or -17.
        var mask: Int = -1

        while (reader.hasNext()) {
            // Keys not in _options give -1 and are skipped together with their values, so unknown
            // fields are ignored.
            when (reader.selectName(_options)) {
                0 -> {
                    offset = _intAdapter.fromJson(reader)
                    if (offset == null) {
                        // An explicit JSON null for a required field fails here, while an absent
                        // key is caught after the loop.
                        throw Util.unexpectedNull("offset", "offset", reader)
                    }
                }
                1 -> {
                    limit = _intAdapter.fromJson(reader)
                    if (limit == null) {
                        throw Util.unexpectedNull("limit", "limit", reader)
                    }
                }
                2 -> {
                    itemDetails = _itemDetailsAdapter.fromJson(reader)
                    if (itemDetails == null) {
                        throw Util.unexpectedNull("itemDetails", "itemDetails", reader)
                    }
                }
                3 -> {
                    ingestionErrors = _ingestionErrorsAdapter.fromJson(reader)
                    if (ingestionErrors == null) {
                        throw Util.unexpectedNull("ingestionErrors", "ingestionErrors", reader)
                    }
                }
                4 -> {
                    // feedId accepts JSON null without error. Reading the key, even as null, still
                    // clears its mask bit.
                    feedId = _stringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -17 means feedId was present, so no default is needed and the plain constructor is
        // called.
        return if (mask == -17) {
            if (offset == null) {
                throw Util.missingProperty("offset", "offset", reader)
            }
            if (limit == null) {
                throw Util.missingProperty("limit", "limit", reader)
            }
            if (itemDetails == null) {
                throw Util.missingProperty("itemDetails", "itemDetails", reader)
            }
            if (ingestionErrors == null) {
                throw Util.missingProperty("ingestionErrors", "ingestionErrors", reader)
            }
            SellerFeedIngestionErrorPayload(offset, limit, itemDetails, ingestionErrors, feedId)
        } else {
            var constructor = _constructorCache
            if (constructor == null) {
                // The parameter list matches the Kotlin synthetic default-argument constructor:
                // the five fields, an int mask and the marker type. Any change to the data class
                // fields must be mirrored here.
                constructor = SellerFeedIngestionErrorPayload::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    Integer.TYPE,
                    ItemDetails::class.java,
                    IngestionErrors::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                _constructorCache = constructor
            }
            
            // These checks run after the lookup, so the cache can fill even when the read then
            // fails.
            if (offset == null) {
                throw Util.missingProperty("offset", "offset", reader)
            }

            if (limit == null) {
                throw Util.missingProperty("limit", "limit", reader)
            }

            if (itemDetails == null) {
                throw Util.missingProperty("itemDetails", "itemDetails", reader)
            }

            if (ingestionErrors == null) {
                throw Util.missingProperty("ingestionErrors", "ingestionErrors", reader)
            }
            
            // Example: a body without feedId leaves mask at -1, which is passed as is along with a
            // null feedId and null for the marker argument.
            constructor.newInstance(offset, limit, itemDetails, ingestionErrors, feedId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerFeedIngestionErrorPayload?) {
        var value = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("offset")
        _intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        JsonUtil.writeJsonValue(value.limit, _intAdapter, writer, "itemDetails")
        _itemDetailsAdapter.toJson(writer, value.itemDetails)
        writer.name("ingestionErrors")
        _ingestionErrorsAdapter.toJson(writer, value.ingestionErrors)
        writer.name("feedId")
        _stringAdapter.toJson(writer, value.feedId)
        writer.endObject()
    }

    /**
     * Capacity 53 is exactly the length of the built string: 20 + 1 + 31 + 1.
     */
    override fun toString(): String {
        val sb = StringBuilder(53)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("SellerFeedIngestionErrorPayload")
        sb.append(')')
        return sb.toString()
    }
}
