/*
 * Converts LineItemPriceDetailsInfo to and from JSON with Moshi, delegating each Price, the Double
 * and the row list to adapters taken from the Moshi instance. fromJson accepts keys in any order,
 * skips unknown ones, and records in a bit mask which of the eleven known keys appeared. When all
 * eleven appeared it calls the normal constructor. Otherwise it calls Kotlin's default-argument
 * constructor, found once by reflection and cached, so missing keys get the data class defaults.
 * toJson writes the eleven names in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.io.IOException
import java.lang.reflect.Constructor

class LineItemPriceDetailsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineItemPriceDetailsInfo>() {
    /**
     * Key names in the same order as the when branches in fromJson. selectName returns a key's
     * position in this list, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalExtraSavings", "shipPrice",
        "nextNudgePrice", "lineItemPricePayable", "pricePayable", "lineItemPriceReceivable",
        "priceReceivable", "nudgeQuantity", "paymentMethodPromotionalPrice", "shipAndDutyPrice",
        "dutyPrice")

    /**
     * One nullable Price adapter is shared by all nine Price fields.
     */
    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
        emptySet(), "totalExtraSavings")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "nudgeQuantity")

    private val listOfPriceDetailRowAdapter: JsonAdapter<List<PriceDetailRow>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PriceDetailRow::class.java),
            emptySet(), "paymentMethodPromotionalPrice")

    /**
     * Holds the default-argument constructor after the first lookup so later partial objects skip
     * reflection. Volatile makes the stored reference visible to other threads using the same
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<LineItemPriceDetailsInfo>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LineItemPriceDetailsInfo {
        var totalExtraSavings: Price? = null
        var shipPrice: Price? = null
        var nextNudgePrice: Price? = null
        var lineItemPricePayable: Price? = null
        var pricePayable: Price? = null
        var lineItemPriceReceivable: Price? = null
        var priceReceivable: Price? = null
        var nudgeQuantity: Double? = null
        var paymentMethodPromotionalPrice: List<PriceDetailRow>? = null
        var shipAndDutyPrice: Price? = null
        var dutyPrice: Price? = null

        // Starts with all 32 bits set. Branch i clears bit i when key i is read, even if its value
        // is null, so a bit still set marks a key that was absent.
        var mask0 = 0xffffffff.toInt()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalExtraSavings = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    shipPrice = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    nextNudgePrice = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lineItemPricePayable = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    pricePayable = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lineItemPriceReceivable = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    priceReceivable = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    nudgeQuantity = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // An explicit JSON null for the list is rejected with an error naming the key
                    // and reader path, because the property is non-null. An absent key instead
                    // falls back to an empty list through the default-argument constructor.
                    paymentMethodPromotionalPrice = listOfPriceDetailRowAdapter.fromJson(reader) as List<PriceDetailRow>?
                        ?: throw Util.unexpectedNull("paymentMethodPromotionalPrice",
                            "paymentMethodPromotionalPrice", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    shipAndDutyPrice = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    dutyPrice = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }

        reader.endObject()

        // Bits 0 to 10 all cleared, with the upper bits still set, means every key was present.
        // The list cast below holds because bit 8 is cleared only after a non-null list was
        // assigned. For example, input with only shipPrice and dutyPrice clears bits 1 and 10,
        // giving 0xfffffbfd, so the reflective path is taken.
        return if (mask0 == 0xfffff800.toInt()) {
            LineItemPriceDetailsInfo(
                totalExtraSavings = totalExtraSavings,
                shipPrice = shipPrice,
                nextNudgePrice = nextNudgePrice,
                lineItemPricePayable = lineItemPricePayable,
                pricePayable = pricePayable,
                lineItemPriceReceivable = lineItemPriceReceivable,
                priceReceivable = priceReceivable,
                nudgeQuantity = nudgeQuantity,
                paymentMethodPromotionalPrice = paymentMethodPromotionalPrice as List<PriceDetailRow>,
                shipAndDutyPrice = shipAndDutyPrice,
                dutyPrice = dutyPrice
            )
        } else {
            // The parameter types are the eleven properties in order, then the int mask and the
            // marker type, matching the constructor Kotlin generates for default arguments.
            val localConstructor = constructorRef ?:
            LineItemPriceDetailsInfo::class.java.getDeclaredConstructor(Price::class.java,
                Price::class.java, Price::class.java, Price::class.java, Price::class.java,
                Price::class.java, Price::class.java, Double::class.javaObjectType, List::class.java,
                Price::class.java, Price::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also{ constructorRef = it }

            // Passes the read values plus mask0. For each set bit the constructor ignores the
            // passed value and uses the property's default, so an absent
            // paymentMethodPromotionalPrice becomes an empty list and absent Prices become null.
            localConstructor.newInstance(
                /* 0 totalExtraSavings */ totalExtraSavings,
                /* 1 shipPrice */ shipPrice,
                /* 2 nextNudgePrice */ nextNudgePrice,
                /* 3 lineItemPricePayable */ lineItemPricePayable,
                /* 4 pricePayable */ pricePayable,
                /* 5 lineItemPriceReceivable */ lineItemPriceReceivable,
                /* 6 priceReceivable */ priceReceivable,
                /* 7 nudgeQuantity */ nudgeQuantity,
                /* 8 paymentMethodPromotionalPrice */ paymentMethodPromotionalPrice,
                /* 9 shipAndDutyPrice */ shipAndDutyPrice,
                /* 10 dutyPrice */ dutyPrice,
                /* 11 mask0 */ mask0,
                /* 12 constructorMarker */ null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LineItemPriceDetailsInfo?) {
        // A null top-level value is refused with an exception rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the options order. Null fields are passed to their adapters rather
        // than skipped, so how nulls appear follows those adapters and the writer's serializeNulls
        // setting.
        writer.beginObject()
        
        writer.name("totalExtraSavings")
        nullablePriceAdapter.toJson(writer, value.totalExtraSavings)

        writer.name("shipPrice")
        nullablePriceAdapter.toJson(writer, value.shipPrice)

        writer.name("nextNudgePrice")
        nullablePriceAdapter.toJson(writer, value.nextNudgePrice)

        writer.name("lineItemPricePayable")
        nullablePriceAdapter.toJson(writer, value.lineItemPricePayable)

        writer.name("pricePayable")
        nullablePriceAdapter.toJson(writer, value.pricePayable)

        writer.name("lineItemPriceReceivable")
        nullablePriceAdapter.toJson(writer, value.lineItemPriceReceivable)

        writer.name("priceReceivable")
        nullablePriceAdapter.toJson(writer, value.priceReceivable)

        writer.name("nudgeQuantity")
        nullableDoubleAdapter.toJson(writer, value.nudgeQuantity)

        writer.name("paymentMethodPromotionalPrice")
        listOfPriceDetailRowAdapter.toJson(writer, value.paymentMethodPromotionalPrice)

        writer.name("shipAndDutyPrice")
        nullablePriceAdapter.toJson(writer, value.shipAndDutyPrice)

        writer.name("dutyPrice")
        nullablePriceAdapter.toJson(writer, value.dutyPrice)

        writer.endObject()
    }

    /**
     * Identifies the adapter by the type it handles when printed.
     */
    override fun toString(): String {
        return StringFormat.build(46, "GeneratedJsonAdapter(LineItemPriceDetailsInfo)")
    }
}
