/*
 * Converts SlotPrice to and from a JSON object with nine keys, one for each property. fromJson
 * reads the keys in any order, skips unknown ones and clears one mask bit per key it sees. When
 * all nine keys appear it calls the constructor directly. Otherwise it calls the defaults
 * constructor, which it looks up by reflection once and caches, so each missing key gets a new
 * PriceDetailRow(). toJson writes the nine keys in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlotPriceJsonAdapter(moshi: Moshi) : JsonAdapter<SlotPrice>() {
    /**
     * Index order must line up with the when branches and mask bits: key i clears bit i, up to
     * optedInTotal at index 8 and bit 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "baseFee", "expressFee",
        "memberBaseFee", "baseExpressFee", "memberExpressDiscount", "originalTotal",
        "totalSavings", "optedInTotal")
    
    /**
     * One adapter serves all nine properties because they share the same nullable type.
     */
    private val nullablePriceDetailRowAdapter: JsonAdapter<PriceDetailRow?> = moshi.adapter(PriceDetailRow::class.java, emptySet(), "total")
    
    /**
     * Holds the cached reflective constructor; Volatile makes the cached value visible across
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SlotPrice>? = null

    override fun toString(): String = StringBuilder(31).apply {
        append("GeneratedJsonAdapter(").apply {
            append("SlotPrice")
            append(')')
        }
    }.toString()

    override fun fromJson(reader: JsonReader): SlotPrice {
        var total: PriceDetailRow? = null
        var baseFee: PriceDetailRow? = null
        var expressFee: PriceDetailRow? = null
        var memberBaseFee: PriceDetailRow? = null
        var baseExpressFee: PriceDetailRow? = null
        var memberExpressDiscount: PriceDetailRow? = null
        var originalTotal: PriceDetailRow? = null
        var totalSavings: PriceDetailRow? = null
        var optedInTotal: PriceDetailRow? = null
        // All bits start set, which means "use the default" to the synthetic constructor; each key
        // read clears its own bit.
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null and still clears the bit, so the default
                    // PriceDetailRow() is not used for that property.
                    total = nullablePriceDetailRowAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x1.inv()
                }
                1 -> {
                    baseFee = nullablePriceDetailRowAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x2.inv()
                }
                2 -> {
                    expressFee = nullablePriceDetailRowAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x4.inv()
                }
                3 -> {
                    memberBaseFee = nullablePriceDetailRowAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x8.inv()
                }
                4 -> {
                    baseExpressFee = nullablePriceDetailRowAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x10.inv()
                }
                5 -> {
                    memberExpressDiscount = nullablePriceDetailRowAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x20.inv()
                }
                6 -> {
                    originalTotal = nullablePriceDetailRowAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x40.inv()
                }
                7 -> {
                    totalSavings = nullablePriceDetailRowAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x80.inv()
                }
                8 -> {
                    optedInTotal = nullablePriceDetailRowAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0x1ff covers bits 0 to 8, so equality holds only when all nine keys appeared. Example: a
        // body with only total and baseFee gives -1 and 0x1.inv() and 0x2.inv(), which is -4, so
        // the other seven properties take PriceDetailRow() defaults.
        return if (constructorMask == 0x0000_01ff.inv()) {
            // All parameters with defaults are set, invoke the constructor
            SlotPrice(total, baseFee, expressFee, memberBaseFee, baseExpressFee,
                memberExpressDiscount, originalTotal, totalSavings, optedInTotal)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SlotPrice> = this.constructorRef ?:
                SlotPrice::class.java.getDeclaredConstructor(PriceDetailRow::class.java,
                    PriceDetailRow::class.java,   PriceDetailRow::class.java,
                    PriceDetailRow::class.java,
                    PriceDetailRow::class.java, PriceDetailRow::class.java,
                    PriceDetailRow::class.java, PriceDetailRow::class.java, PriceDetailRow::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments must follow the declaration order of the nine properties, then the int
            // mask, then null for the marker parameter, matching the parameter types looked up
            // above.
            localConstructor.newInstance(total, baseFee,
            expressFee, memberBaseFee, baseExpressFee, memberExpressDiscount,
            originalTotal, totalSavings, optedInTotal, constructorMask,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SlotPrice?) {
        // This adapter never writes a top-level null; a nullable use needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Whether null properties appear depends on the writer's serializeNulls setting; when they
        // are left out, reading the output back gives PriceDetailRow() for those properties
        // instead of null.
        writer.beginObject()
        writer.name("total")
        nullablePriceDetailRowAdapter.toJson(writer, value_.total)
        writer.name("baseFee")
        nullablePriceDetailRowAdapter.toJson(writer, value_.baseFee)
        writer.name("expressFee")
        nullablePriceDetailRowAdapter.toJson(writer, value_.expressFee)
        writer.name("memberBaseFee")
        nullablePriceDetailRowAdapter.toJson(writer, value_.memberBaseFee)
        writer.name("baseExpressFee")
        nullablePriceDetailRowAdapter.toJson(writer, value_.baseExpressFee)
        writer.name("memberExpressDiscount")
        nullablePriceDetailRowAdapter.toJson(writer, value_.memberExpressDiscount)
        writer.name("originalTotal")
        nullablePriceDetailRowAdapter.toJson(writer, value_.originalTotal)
        writer.name("totalSavings")
        nullablePriceDetailRowAdapter.toJson(writer, value_.totalSavings)
        writer.name("optedInTotal")
        nullablePriceDetailRowAdapter.toJson(writer, value_.optedInTotal)
        writer.endObject()
    }
}
