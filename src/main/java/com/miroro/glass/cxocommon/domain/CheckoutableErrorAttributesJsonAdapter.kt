/*
 * Maps CheckoutableErrorAttributes to and from JSON with Moshi. fromJson records which keys
 * appeared in a bitmask. If both appeared, it calls the primary constructor. Otherwise it calls
 * the Kotlin synthetic defaults constructor by reflection with that mask, so absent keys take
 * their declared defaults. toJson always writes both keys through the same nested adapters.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import checkout.ErrorCategory
import java.lang.reflect.Constructor

class CheckoutableErrorAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutableErrorAttributes>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so the
     * order must match those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("thresholdLimit", "category")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "thresholdLimit")
    private val categoryAdapter: JsonAdapter<ErrorCategory?> =
        moshi.adapter(
            ErrorCategory::class.java,
            setOf(), "category"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutableErrorAttributes)"
    }

    @Volatile
    private var constructorRef: Constructor<CheckoutableErrorAttributes>? = null

    override fun fromJson(reader: JsonReader): CheckoutableErrorAttributes? {
        // Every bit starts set. Bit 0 stands for thresholdLimit and bit 1 for category, and a
        // cleared bit means the key was present. An explicit JSON null still counts as present.
        var mask0 = -1
        var thresholdLimit: Int? = null
        var category: ErrorCategory? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    thresholdLimit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    category = categoryAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with the low two bits cleared, meaning both keys were seen. With only
        // category present, the mask is 0xFFFFFFFD, so bit 0 tells the defaults constructor to use
        // null for thresholdLimit.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            CheckoutableErrorAttributes(thresholdLimit, category)
        } else {
            // The reflective constructor lookup is cached in a volatile field. Concurrent first
            // calls may each look it up, and one of the results is stored.
            val localConstructor: Constructor<CheckoutableErrorAttributes> =
                this.constructorRef ?: CheckoutableErrorAttributes::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, ErrorCategory::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing null fills the DefaultConstructorMarker parameter.
            localConstructor.newInstance(thresholdLimit, category, mask0, null)
        }
    }

    /**
     * Null values are rejected here, so callers that need them must use a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutableErrorAttributes?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("thresholdLimit")
        nullableIntAdapter.toJson(writer, value_.thresholdLimit)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
