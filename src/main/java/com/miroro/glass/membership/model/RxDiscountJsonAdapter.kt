/*
 * Converts RxDiscount to and from a JSON object with four optional string keys. fromJson records
 * which keys were present in a bitmask. It then calls the primary constructor when all four were
 * seen, and otherwise reflectively calls the Kotlin defaults constructor so absent properties take
 * their declared defaults. That constructor is looked up lazily and cached per adapter.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RxDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<RxDiscount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bin", "pcn", "group", "memberId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bin")
    /**
     * Volatile makes a constructor cached by one thread visible to other threads; threads that
     * race here may each perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RxDiscount>? = null

    override fun fromJson(reader: JsonReader): RxDiscount? {
        var bin: String? = null
        var pcn: String? = null
        var group: String? = null
        var memberId: String? = null
        var discount: RxDiscount? = null
        // Each cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var flush = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bin = nullableStringAdapter.fromJson(reader)
                    // The masks -2, -3, -5 and -9 are ~1, ~2, ~4 and ~8, and each clears one bit
                    // (0 to 3) for bin, pcn, group and memberId. An explicit JSON null still
                    // clears its bit.
                    flush = flush and -2
                }
                1 -> {
                    pcn = nullableStringAdapter.fromJson(reader)
                    flush = flush and -3
                }
                2 -> {
                    group = nullableStringAdapter.fromJson(reader)
                    flush = flush and -5
                }
                3 -> {
                    memberId = nullableStringAdapter.fromJson(reader)
                    flush = flush and -9
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were present. If only bin and
        // memberId appear, flush is -1 and -2 and -9 = -10, so bits 1 and 2 stay set and pcn and
        // group get their defaults.
        if (flush == -16) {
            discount = RxDiscount(bin, pcn, group, memberId)
        } else {
            // Use the synthetic defaults constructor for properties missing from the JSON.
            var rxDiscount = this.constructorRef
            if (rxDiscount == null) {
                // The parameters are the four properties, then the int mask, then the marker type;
                // newInstance passes null for the marker.
                rxDiscount = RxDiscount::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = rxDiscount
            }
            discount = rxDiscount!!.newInstance(bin, pcn, group, memberId, flush, null)
        }
        return discount
    }

    /**
     * Writes all four names in declaration order, and a null RxDiscount throws.
     */
    override fun toJson(writer: JsonWriter, value_: RxDiscount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bin")
        nullableStringAdapter.toJson(writer, value_.bin)
        writer.name("pcn")
        nullableStringAdapter.toJson(writer, value_.pcn)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value_.group)
        writer.name("memberId")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RxDiscount)"
}
