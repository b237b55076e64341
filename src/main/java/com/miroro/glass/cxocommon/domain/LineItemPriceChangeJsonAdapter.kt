/*
 * Converts LineItemPriceChange to and from JSON with keys oldLinePrice, oldItemPrice,
 * priceChangeIndicator and priceDifference. While reading, a bitmask records which of the three
 * defaulted parameters appeared. A full set goes to the primary constructor; anything less goes
 * through Kotlin's synthetic defaults constructor, found by reflection once and cached. Absent
 * keys therefore become null or PriceChangeIndicator.UNKNOWN as declared, and toJson writes all
 * four keys every time.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.PriceChangeIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class LineItemPriceChangeJsonAdapter(moshi: Moshi) : JsonAdapter<LineItemPriceChange>() {
    @Volatile
    private var constructor: Constructor<LineItemPriceChange>? = null
    /**
     * Used for both nullable price fields, oldItemPrice and priceDifference, in fromJson and in
     * toJson.
     */
    val oldItemPriceAdapter: JsonAdapter<Price>
    val oldLinePriceAdapter: JsonAdapter<Price>
    val options: JsonReader.Options
    val priceChangeIndicatorAdapter: JsonAdapter<PriceChangeIndicator>

    init {
        this.options = JsonReader.Options.of("oldLinePrice", "oldItemPrice", "priceChangeIndicator", "priceDifference")
        this.oldLinePriceAdapter = moshi.adapter(Price::class.java, emptySet(), "oldLinePrice")
        this.oldItemPriceAdapter = moshi.adapter(Price::class.java, emptySet(), "oldItemPrice")
        this.priceChangeIndicatorAdapter = moshi.adapter(PriceChangeIndicator::class.java, emptySet(), "priceChangeIndicator")
    }

    @Override

    override fun fromJson(reader: JsonReader): LineItemPriceChange {
        reader.beginObject()
        var oldLinePrice: Price? = null
        var oldItemPrice: Price? = null
        var priceChangeIndicator: PriceChangeIndicator? = null
        var priceDifference: Price? = null
        // Bits still set mark parameters that fall back to their defaults.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    oldLinePrice = oldLinePriceAdapter.fromJson(reader)
                    if (oldLinePrice == null) {
                        throw Util.unexpectedNull("oldLinePrice", "oldLinePrice", reader)
                    }
                }
                1 -> {
                    oldItemPrice = oldItemPriceAdapter.fromJson(reader)
                    // No null check here: an explicit JSON null is stored and clears bit 1 (value
                    // 2), so the constructor receives null as a given value rather than falling
                    // back to its default.
                    i = i and -3
                }
                2 -> {
                    priceChangeIndicator = priceChangeIndicatorAdapter.fromJson(reader)
                    // The indicator may be omitted but not set to null; a null that is present
                    // throws here instead of falling back to UNKNOWN.
                    if (priceChangeIndicator == null) {
                        throw Util.unexpectedNull("priceChangeIndicator", "priceChangeIndicator", reader)
                    }
                    i = i and -5
                }
                3 -> {
                    priceDifference = oldItemPriceAdapter.fromJson(reader)
                    i = i and -9
                }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
        reader.endObject()
        // Only -15 means bits 1 to 3 were all cleared (-1 and -3 and -5 and -9); bit 0 is never
        // cleared, because oldLinePrice has no default and is checked separately.
        if (i == -15) {
            if (oldLinePrice == null) {
                throw Util.missingProperty("oldLinePrice", "oldLinePrice", reader)
            }
            // The cast holds because reaching -15 requires case 2, which rejects null.
            return LineItemPriceChange(oldLinePrice, oldItemPrice, priceChangeIndicator as PriceChangeIndicator, priceDifference)
        }
        var constructor2 = this.constructor
        if (constructor2 == null) {
            constructor2 = LineItemPriceChange::class.java.getDeclaredConstructor(Price::class.java, Price::class.java, PriceChangeIndicator::class.java, Price::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructor = constructor2
        }
        if (oldLinePrice == null) {
            throw Util.missingProperty("oldLinePrice", "oldLinePrice", reader)
        }
        // Example: an object with only oldLinePrice and priceDifference leaves i = -1 and -9 = -9,
        // so bits 1 and 2 stay set and the result gets oldItemPrice = null and
        // priceChangeIndicator = UNKNOWN.
        return constructor2.newInstance(oldLinePrice, oldItemPrice, priceChangeIndicator, priceDifference, Integer.valueOf(i), null)
    }

    @Override
    override fun toJson(writer: JsonWriter, value: LineItemPriceChange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldLinePrice")
        oldLinePriceAdapter.toJson(writer, value.oldLinePrice)
        writer.name("oldItemPrice")
        oldItemPriceAdapter.toJson(writer, value.oldItemPrice)
        writer.name("priceChangeIndicator")
        priceChangeIndicatorAdapter.toJson(writer, value.priceChangeIndicator)
        writer.name("priceDifference")
        oldItemPriceAdapter.toJson(writer, value.priceDifference)
        writer.endObject()
    }

    @Override
    override fun toString(): String {
        return StringFormat.build(41, "GeneratedJsonAdapter(LineItemPriceChange)")
    }
}
