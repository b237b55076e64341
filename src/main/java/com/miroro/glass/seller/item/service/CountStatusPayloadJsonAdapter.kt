/*
 * Converts CountStatusPayload to and from a three-key JSON object with Moshi. fromJson reads keys
 * in any order, accepts explicit nulls, and marks each key seen in a bit mask. With all three keys
 * present it calls the constructor that takes band last; otherwise it uses the reflected defaults
 * constructor, which is looked up once and cached. toJson writes band, itemLimit and
 * currentItemCount in that order.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountStatusPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountStatusPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "band",
        "itemLimit",
        "currentItemCount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "band"
    )

    /**
     * One Integer adapter serves both itemLimit and currentItemCount.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "itemLimit"
    )

    @Volatile
    private var payloadConstructor: Constructor<CountStatusPayload>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CountStatusPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): CountStatusPayload? {
        reader.beginObject()
        // Bit 0 tracks band, bit 1 itemLimit and bit 2 currentItemCount; a bit still set at the
        // end means that key never appeared.
        var mask0 = -1
        var band: String? = null
        var itemLimit: Int? = null
        var currentItemCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    band = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    itemLimit = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    currentItemCount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared. The positional call below passes band last to match
        // the secondary constructor's order (Int?, Int?, String?).
        return if (mask0 == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            CountStatusPayload(
                itemLimit,
                currentItemCount,
                band
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CountStatusPayload> =
                payloadConstructor ?: CountStatusPayload::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Cached so that only the first incomplete payload pays for the reflective
                    // lookup.
                    payloadConstructor = it
                }
            // Here the arguments follow the primary constructor order, band first. Example:
            // {"itemLimit":50} gives mask0 = -3, so itemLimit is 50 while band and
            // currentItemCount default to null.
            localConstructor.newInstance(band, itemLimit, currentItemCount, mask0, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: CountStatusPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("band")
        stringAdapter.toJson(writer, value_.band)
        writer.name("itemLimit")
        integerAdapter.toJson(writer, value_.itemLimit)
        writer.name("currentItemCount")
        integerAdapter.toJson(writer, value_.currentItemCount)
        writer.endObject()
    }

}
