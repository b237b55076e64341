/*
 * Converts ChartItem objects to and from JSON objects with four optional numeric keys, using
 * Moshi's streaming reader and writer. fromJson reads the keys in any order and records in a
 * bitmask which ones appeared. When all four appeared it calls the ChartItem constructor directly;
 * otherwise it goes through Kotlin's synthetic default-argument constructor, which is found by
 * reflection and cached. toJson writes the four keys in a fixed order through the same delegate
 * adapters.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This is auto-Generated class using MOSHI library <br></br>
 * for ChartItem, POJO class for chartItems json parsing<br></br>
 */
internal class ChartItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChartItem>() {
    @Volatile
    private var constructorRef: Constructor<ChartItem>? = null
    /**
     * The position of each name is the index that selectName returns, so it must match the
     * branches in fromJson. Reordering these strings without the branches would put values into
     * the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalPlacedItemAmount", "orderPlacedMs", "totalPlacedUnits", "totalPlacedOrders")
    /**
     * Shared by totalPlacedItemAmount and totalPlacedUnits; the boxed Double type lets a JSON null
     * come back as a Kotlin null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "totalPlacedItemAmount"
    )
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "orderPlacedMs"
    )
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "totalPlacedOrders"
    )

    override fun fromJson(reader: JsonReader): ChartItem? {
        var totalPlacedItemAmount: Double? = null
        var orderPlacedMs: Long? = null
        var totalPlacedUnits: Double? = null
        var totalPlacedOrders: Int? = null
        // One cleared bit per property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalPlacedItemAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    orderPlacedMs = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    totalPlacedUnits = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    totalPlacedOrders = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                else -> {
                    // selectName does not consume an unmatched name, so the name is skipped here
                    // before its value, and unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 3 cleared is -16, so this branch runs only when all four keys
        // appeared, even with null values. If only orderPlacedMs is absent, bit 1 stays set and
        // mask0 is -14, so the else branch runs.
        if (mask0 == -16) {
            return ChartItem(totalPlacedItemAmount, orderPlacedMs, totalPlacedUnits, totalPlacedOrders)
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<ChartItem> = this.constructorRef
                ?: ChartItem::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Long::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 mark the parameters whose declared defaults apply, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                totalPlacedItemAmount,
                orderPlacedMs,
                totalPlacedUnits,
                totalPlacedOrders,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter?, value_: ChartItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " + ".nullSafe() to write nullable values."
            )
        }
        // A null writer fails here with NullPointerException. Null property values go to the
        // nullable adapters, and whether their keys appear depends on the writer's serializeNulls
        // setting.
        writer!!.beginObject()
        writer.name("totalPlacedItemAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalPlacedItemAmount)
        writer.name("orderPlacedMs")
        nullableLongAdapter.toJson(writer, value_.orderPlacedMs)
        writer.name("totalPlacedUnits")
        nullableDoubleAdapter.toJson(writer, value_.totalPlacedUnits)
        writer.name("totalPlacedOrders")
        nullableIntAdapter.toJson(writer, value_.totalPlacedOrders)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChartItem)"
    }
}
