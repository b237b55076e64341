/*
 * Reads and writes HeaderAttributes as a JSON object with one key, totalCount, read through
 * Moshi's boxed Int adapter. While reading, each known key clears its mask bit, and unknown keys
 * are skipped together with their values, so extra fields never fail the parse. The final mask
 * picks between the plain constructor and a reflective call of the defaults constructor, which is
 * looked up once and kept in cachedConstructor.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [HeaderAttributes].
 */
@Suppress("UncheckedCast", "DEPRECATION", "NestedLambdaShadowedImplicitParameter",
    "RedundantExplicitType", "LocalVariableName",
)
class HeaderAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalCount")

    private val totalCountAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile
    private var cachedConstructor: Constructor<HeaderAttributes>? = null

    override fun fromJson(reader: JsonReader): HeaderAttributes? {
        var result: HeaderAttributes? = null
        // -1 has all 32 bits set; only bit 0 belongs to totalCount.
        var mask0 = -1
        reader.beginObject()
        var totalCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // totalCount
                    totalCount = totalCountAdapter.fromJson(reader)
                    // A repeated totalCount key overwrites the earlier value; clearing the bit
                    // again changes nothing.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        result = if (mask0 == 0xfffffffe.toInt()) {
            HeaderAttributes(
                totalCount = totalCount
            )
        } else {
            // The parameter list must match the synthetic constructor: the field types, then an
            // Int mask, then the marker class.
            val localConstructor: Constructor<HeaderAttributes> =
                this.cachedConstructor
                    ?: HeaderAttributes::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.cachedConstructor = it }
            localConstructor.newInstance(
                totalCount,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: HeaderAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        totalCountAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    /**
     * 38 is the exact length of GeneratedJsonAdapter(HeaderAttributes).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HeaderAttributes")
            .append(')')
    }
}
