/*
 * Converts HeaderAttributes to and from a JSON object with the keys limit, offset and totalCount,
 * all through one nullable Int adapter. fromJson accepts the keys in any order and clears one mask
 * bit for each key it sees. It then builds the object with the plain constructor when every key
 * appeared, or with the reflective defaults constructor otherwise.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeaderAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderAttributes>() {
    /**
     * Each name's index here is what selectName returns, and that index also picks the mask bit
     * (0→1, 1→2, 2→4), so the order here and the when branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit",
            "offset", "totalCount")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "limit")

    @Volatile
    private var constructorRef: Constructor<HeaderAttributes>? = null

    override fun fromJson(reader: JsonReader): HeaderAttributes {
        // Starts with all bits set; a bit still set at the end means that property never appeared
        // and must take its default.
        var localMask = -1
        var limit: Int? = null
        var offset: Int? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    limit = intAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    totalCount = intAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all keys were seen. With only
        // limit present the mask is -2, so the else branch runs, and the still-set bits 2 and 4
        // tell the constructor to default offset and totalCount.
        return if (localMask == 0xfffffff8.toInt()) {
            HeaderAttributes(
                    limit = limit,
                    offset = offset,
                    totalCount = totalCount
            )
        } else {
            // Some properties were absent: the defaults constructor fills them in from the mask.
            val constructor = constructorRef ?:
                    HeaderAttributes::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            constructor.newInstance(limit, offset, totalCount, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeaderAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)

        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)

        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HeaderAttributes)"
}
