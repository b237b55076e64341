/*
 * Converts LineItemPriceInfo to and from JSON objects with Moshi, giving each property to an
 * adapter taken from the Moshi instance passed in. fromJson matches each name in the object
 * against a fixed options table, stores the value in a local, and clears one bit of mask0 for each
 * property seen. When all eleven were seen, it calls the primary constructor directly. Otherwise
 * it calls Kotlin's default-argument constructor through reflection and passes the mask, so absent
 * properties take their declared defaults. toJson writes the eleven names in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class LineItemPriceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LineItemPriceInfo>() {
    /**
     * The index of each name here selects its when branch in fromJson and is the bit (1 shl index)
     * cleared from mask0, so reordering this list requires updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priceDisplayCodes", "itemPrice", "linePrice",
            "savedPrice", "preDiscountedLinePrice", "wasPrice", "unitPrice", "tierPrice", "priceChange",
            "moveToSFLLinePrice", "paymentMethodPromotionalPrice")

    private val priceDisplayCodesAdapter: JsonAdapter<LineItemPriceDisplayCodes> =
            moshi.adapter(LineItemPriceDisplayCodes::class.java, emptySet(), "priceDisplayCodes")

    /**
     * This single Price adapter serves all seven Price-typed properties.
     */
    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
            "itemPrice")

    private val tierPriceAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "tierPrice")

    private val priceChangeAdapter: JsonAdapter<LineItemPriceChange> =
            moshi.adapter(LineItemPriceChange::class.java, emptySet(), "priceChange")

    /**
     * Builds a parameterized List<PriceDetailRow> type so that Moshi returns an adapter that knows
     * the element type instead of one for a raw List.
     */
    private val paymentMethodPromotionalPriceAdapter: JsonAdapter<List<PriceDetailRow>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PriceDetailRow::class.java),
                    emptySet(), "paymentMethodPromotionalPrice")

    @Volatile
    private var constructorRef: Constructor<LineItemPriceInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LineItemPriceInfo" + ')'
    }

    override fun fromJson(reader: JsonReader): LineItemPriceInfo {
        // Starts with all 32 bits set, and each property read clears its own bit, so any low bits
        // still set mark properties absent from the JSON.
        var mask0 = -1

        var priceDisplayCodes: LineItemPriceDisplayCodes? = null
        var itemPrice: Price? = null
        var linePrice: Price? = null
        var savedPrice: Price? = null
        var preDiscountedLinePrice: Price? = null
        var wasPrice: Price? = null
        var unitPrice: Price? = null
        // This false is passed on only when tierPrice is absent, and then bit 128 stays set, so
        // the constructor uses the declared default instead.
        var tierPrice: Boolean? = false

        var priceChange: LineItemPriceChange? = null
        var moveToSFLLinePrice: Price? = null
        var paymentMethodPromotionalPrice: List<PriceDetailRow>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name outside the options table is skipped together with its whole value,
                    // so unknown keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    priceDisplayCodes = priceDisplayCodesAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    itemPrice = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    linePrice = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    savedPrice = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    preDiscountedLinePrice = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    wasPrice = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    unitPrice = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // An explicit JSON null for tierPrice throws, because the property is a
                    // non-null Boolean.
                    tierPrice = tierPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tierPrice",
                            "tierPrice", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    priceChange = priceChangeAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    moveToSFLLinePrice = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    paymentMethodPromotionalPrice =
                            paymentMethodPromotionalPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()

        // every one of the 11 properties was present
        if (mask0 == -2048) {
            // -1 with its low 11 bits cleared is -2048, so this path runs only when every name
            // appeared. tierPrice cannot be null here, because case 7 either assigned a value or
            // threw.
            return LineItemPriceInfo(priceDisplayCodes, itemPrice, linePrice,
                    savedPrice, preDiscountedLinePrice, wasPrice, unitPrice, tierPrice!!, priceChange,
                    moveToSFLLinePrice, paymentMethodPromotionalPrice)
        } else {
            // Example: JSON that contains only linePrice clears just bit 4, leaving mask0 at -5.
            // Every other set bit tells the default-argument constructor to ignore the passed
            // value and use the declared default. The parameter list must match the property
            // types, followed by the Int mask and DefaultConstructorMarker.
            val localConstructor = constructorRef ?: LineItemPriceInfo::class.java.getDeclaredConstructor(
                    LineItemPriceDisplayCodes::class.java,
                    Price::class.java, Price::class.java, Price::class.java, Price::class.java,
                    Price::class.java, Price::class.java, Boolean::class.javaPrimitiveType,
                    LineItemPriceChange::class.java, Price::class.java, List::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(priceDisplayCodes, itemPrice, linePrice, savedPrice,
                    preDiscountedLinePrice, wasPrice, unitPrice, tierPrice, priceChange, moveToSFLLinePrice,
                    paymentMethodPromotionalPrice, mask0, null)
        }
    }

    /**
     * writer.name is called for every property whatever its value, and the value is then handed to
     * that property's adapter, including when it is null.
     */
    override fun toJson(writer: JsonWriter, value: LineItemPriceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priceDisplayCodes")
        priceDisplayCodesAdapter.toJson(writer, value.priceDisplayCodes)
        writer.name("itemPrice")
        priceAdapter.toJson(writer, value.itemPrice)
        writer.name("linePrice")
        priceAdapter.toJson(writer, value.linePrice)
        writer.name("savedPrice")
        priceAdapter.toJson(writer, value.savedPrice)
        writer.name("preDiscountedLinePrice")
        priceAdapter.toJson(writer, value.preDiscountedLinePrice)
        writer.name("wasPrice")
        priceAdapter.toJson(writer, value.wasPrice)
        writer.name("unitPrice")
        priceAdapter.toJson(writer, value.unitPrice)
        writer.name("tierPrice")
        tierPriceAdapter.toJson(writer, value.tierPrice)
        writer.name("priceChange")
        priceChangeAdapter.toJson(writer, value.priceChange)
        writer.name("moveToSFLLinePrice")
        priceAdapter.toJson(writer, value.moveToSFLLinePrice)
        writer.name("paymentMethodPromotionalPrice")
        paymentMethodPromotionalPriceAdapter.toJson(writer, value.paymentMethodPromotionalPrice)
        writer.endObject()
    }
}
